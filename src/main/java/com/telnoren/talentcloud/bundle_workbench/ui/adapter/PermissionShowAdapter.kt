/*
 * Binds one consumption-type permission per row. It shows the type name and an on/off value from
 * `allowed`, and fills four detail fields through helper methods that map integer codes to labels.
 * The detail block is shown only when the type is allowed.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO

class PermissionShowAdapter(layoutResId: Int, data: List<ConsumeTypePermissionVO>) : BaseQuickAdapter<ConsumeTypePermissionVO, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: ConsumeTypePermissionVO) {

        // A null `allowed` counts as false, so the row reads "关" and its details are hidden.
        val allowed = if (item.allowed==null) false else item.allowed!!
        helper.setText(R.id.tv_service_outsource_label,item.typeName)
        helper.setText(R.id.tv_service_outsource_value,if (allowed) "开"else "关")
        helper.setText(R.id.tv_authority_proxy_value,getPurchaseForText(item))
        helper.setText(R.id.tv_if_need_approval_value,getAuditText(item))
        helper.setText(R.id.tv_consume_standard_value,getStandardNameText(item))
        helper.setText(R.id.tv_overproof_control_value,getExcessiveText(item))

        // The detail texts are still set while hidden, so they are already correct if the same
        // view is later bound to an allowed item.
        val childLay = helper.getView<LinearLayout>(R.id.child_permission_lay)
        childLay.visibility = if (allowed) View.VISIBLE else View.GONE


    }

    /**
     * 代采购权限
     */
    fun getPurchaseForText(permissionVo: ConsumeTypePermissionVO): String {
        //权限 代采权限（0：不需要，1：需要，2：不支持）
        return if (permissionVo.purchaseFor == 1) {
            "需要"
        } else if (permissionVo.purchaseFor == 0) {
            "不需要"
        } else {
            "不支持"
        }
    }

    /**
     * 申请标准的展示
     *
     */
    fun getStandardNameText(permissionVo: ConsumeTypePermissionVO): String? {
        // A `standardId` of 0 means no limit. Any other id, including null, returns `standardName`
        // as is, which may itself be null; for example id 5 with name "A" gives "A".
        return if (0 == permissionVo.standardId) {
            "不限制"
        } else permissionVo.standardName
    }


    /**
     * 是否需要审核
     */
    fun getAuditText(permissionVo: ConsumeTypePermissionVO): String {



        // Same mapping as the purchase text: 1 is needed, 0 is not needed, and any other value,
        // null included, is "不支持".
        return if (permissionVo.audit == 1) {
            "需要"
        } else if (permissionVo.audit == 0) {
            "不需要"
        } else {
            "不支持"
        }
    }

    /**
     * 超标控制的展示
     */
    fun getExcessiveText(permissionVo: ConsumeTypePermissionVO): String {

        // Starting at "不限制" covers a null code and any value outside 1–4, so only codes 1 to 4
        // change the label; for example `excessive` 3 gives "填写理由后允许下单".
        var targetStr = "不限制"
        if (permissionVo.excessive == 1) {
            targetStr="禁止下单"
        } else if (permissionVo.excessive == 2) {
            targetStr="超标费用自行承担"
        } else if (permissionVo.excessive == 3) {
            targetStr="填写理由后允许下单"
        } else if (permissionVo.excessive == 4) {
            targetStr="提交费用审批"
        } else if (permissionVo.excessive == 0) {
            targetStr="不限制"
        }
        return targetStr
    }
}
