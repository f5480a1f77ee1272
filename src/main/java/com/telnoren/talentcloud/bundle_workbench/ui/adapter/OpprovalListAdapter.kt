/*
 * Binds approval-record rows with a category icon, title, "No."-prefixed record id, department and
 * formatted creation time. It also shows a status label whose colour comes from `currentState`,
 * and whose wording also depends on `queryType`: "1" gives neutral labels, and any other value
 * gives first-person labels.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.utils.ZbjCommonUtils

class OpprovalListAdapter(layoutResId: Int, data: List<ApprovalRecordVO>,queryType: String?) :
        BaseQuickAdapter<ApprovalRecordVO, BaseViewHolder>(layoutResId, data) {

      /**
       * Held from the constructor and compared with "1" on every bind to choose between the two
       * sets of wording.
       */
      private var queryType: String? =null

    init {

        this.queryType = queryType
    }

    override fun convert(helper: BaseViewHolder, item: ApprovalRecordVO) {


        // Only the codes "fwwb" and "clcx" set an icon; any other classification leaves the image
        // the view already holds.
        if (item.classification.equals("fwwb")) {
            helper.setImageResource(R.id.img_icon, R.mipmap.bundle_workbench_icon_service)

        } else if (item.classification.equals("clcx")) {
            helper.setImageResource(R.id.img_icon, R.mipmap.bundle_workbench_icon_travel)
        }

        helper.setText(R.id.tv_title, item.appViewTitle)
        helper.setText(R.id.tv_id, "No." + item.recordId)
        helper.setText(R.id.tv_development, item.deptName)

        // `createTime` must be non-null here, or the `!!` throws while the row is bound.
        helper.setText(R.id.tv_time, ZbjCommonUtils.getDateAndTime(item.createTime!!.toLong()))

        // Mapping: 1 is pending (orange), 2 is passed (green), 3 is rejected (red), and null or
        // any other value falls back to pending. For example, `currentState` 3 with `queryType`
        // "2" gives red "我已拒绝".
        val currentState = item.currentState
        if (currentState == null || currentState != 1) {
            if (currentState == null || currentState != 2) {
                if (currentState == null || currentState != 3) {
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.bundle_workbench_ffa229))
                    helper.setText(R.id.tv_status, if ("1" == queryType) "待审批" else "待我审批")
                } else {
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.bundle_workbench_d95348))
                    helper.setText(R.id.tv_status, if ("1" == queryType) "未通过" else "我已拒绝")
                }
            } else {
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.bundle_workbench_52b33a))
                helper.setText(R.id.tv_status, if ("1" == queryType) "已通过" else "我已通过")

                // When `state` is 1, a passed record gets first-person text saying it awaits later
                // nodes, while the green colour set above stays. With `queryType` "1` the text is
                // unchanged.
                val state = item.state
                if (state != null && state == 1) {
                    helper.setText(R.id.tv_status, if ("1" == queryType) "已通过" else "我已通过(待后续节点审批)")
                }

            }
        } else {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.bundle_workbench_ffa229))
            helper.setText(R.id.tv_status, if ("1" == queryType) "待审批" else "待我审批")
        }


    }
}
