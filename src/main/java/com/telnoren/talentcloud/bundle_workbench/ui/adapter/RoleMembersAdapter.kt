/*
 * Binds each member to a row showing the member's name and full node name. A tap opens the
 * employee detail screen with the member's userId, but only when PermissionCache allows
 * canManageEmployee(3). Otherwise it shows a long toast with the bundle_workbench_can_not_see
 * string.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.response.ResMembersInfoForm
import com.telnoren.talentcloud.cache.PermissionCache

class RoleMembersAdapter(layoutResId: Int, data: List<ResMembersInfoForm>) : BaseQuickAdapter<ResMembersInfoForm, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: ResMembersInfoForm) {
        val tv_title = helper.getView<TextView>(R.id.tv_title)

        val tv_desc = helper.getView<TextView>(R.id.tv_desc)
        tv_title.text = item.memberName
        // nodes must be non-null for every bound item, because the !! throws on a member without
        // nodes.
        tv_desc.text = item.nodes!!.nodeFullName
        helper.itemView.setOnClickListener {
            if (!PermissionCache.getInstance(mContext).canManageEmployee(3)) {
                Toast.makeText(mContext, mContext.getString(R.string.bundle_workbench_can_not_see), Toast.LENGTH_LONG)
                        .show()
            } else {
                ARouter.getInstance().build("/workbench/employee_detail_info")
                        .withString("INTENT_USER_ID", item.userId)
                        .navigation()

            }
        }
    }
}
