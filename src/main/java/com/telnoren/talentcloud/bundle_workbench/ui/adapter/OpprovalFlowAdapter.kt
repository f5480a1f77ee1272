/*
 * Binds one approval-flow step per row: the person's name, their role name, and a status badge.
 * The badge's icon, text colour and text are chosen by comparing `state` with each
 * `ApprovalStatus` value's `statu`; a null or unmatched state hides the badge.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalStatus
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalFlowVO

class OpprovalFlowAdapter(layoutResId: Int, data: List<ApprovalFlowVO>) : BaseQuickAdapter<ApprovalFlowVO, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: ApprovalFlowVO) {


        helper.setText(R.id.tv_person_name, item.userName)

        helper.setText(R.id.tv_dept_name, item.roleName)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val imgStatus = helper.getView<ImageView>(R.id.img_status_icon)
        val statusLay = helper.getView<LinearLayout>(R.id.status_lay)
        // The badge is made visible on every bind because a recycled view may still have it GONE
        // from an earlier row with an unknown state.
        statusLay.visibility = View.VISIBLE
        val state = item.state
        // The four checks run in a fixed order: finished (green), cancel (red), ongoing (orange),
        // reject (red). Cancel and reject share the same icon and colour and differ only in their
        // text.
        if (state != null && state ==ApprovalStatus.FINISHED.statu) {

            tvStatus.setText("审批通过")


            imgStatus.setImageResource(R.mipmap.dd_icon_passed)

            tvStatus.setTextColor(Color.parseColor("#52b33a"))
        } else if (state != null && state == (ApprovalStatus.CANCEL.statu)) {
            imgStatus.setImageResource(R.mipmap.bundle_workbench_add_icon_nopass)
            tvStatus.setTextColor(Color.parseColor("#e44134"))
            tvStatus.setText("审批撤回")
        } else if (state != null && state ==ApprovalStatus.ON_GOING.statu) {
            imgStatus.setImageResource(R.mipmap.dd_icon_approval)

            tvStatus.setTextColor(Color.parseColor("#f2a13a"))
            tvStatus.setText("待审批")
        } else if (state != null && state == (ApprovalStatus.REJECT.statu)) {
            imgStatus.setImageResource(R.mipmap.bundle_workbench_add_icon_nopass)
            tvStatus.setTextColor(Color.parseColor("#e44134"))
            tvStatus.setText("审批拒绝")

        } else {
            // A null or unrecognised `state` hides the whole status area rather than showing a
            // stale label.
            statusLay.visibility = View.GONE

        }
    }
}
