/*
 * Binds DepartmentVO items to rows of the given layout, showing only each item's departmentName in
 * the row's title view; no other field of the item is displayed.
 */
package com.telnoren.talentcloud.bundle_report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_report.R
import com.telnoren.talentcloud.bundle_report.model.DepartmentVO

class AuthroityAdapter(layoutResId: Int, data: List<DepartmentVO>)
    : BaseQuickAdapter<DepartmentVO, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DepartmentVO) {
        helper.setText(R.id.title, item.departmentName)
    }
}
