/*
 * Binds each department to a row showing its name. The child-department label is hidden on every
 * bind, so no row, recycled or not, ever shows it.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.BaseDepartmentVO

class ApprovalScopeAdapter(layoutResId: Int, data: List<BaseDepartmentVO>) : BaseQuickAdapter<BaseDepartmentVO, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BaseDepartmentVO) {

        helper.setText(R.id.tv_title, item.departmentName)
        val child = helper.getView<TextView>(R.id.tv_child_department)

        child.visibility = View.GONE
    }
}
