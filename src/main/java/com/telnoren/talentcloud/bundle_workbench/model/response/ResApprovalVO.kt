/*
 * Holds one approval: its id, shared base fields, condition list and copied users; every field may
 * be null.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

class ResApprovalVO {
    /**
     * 审批ID
     */
    var approvalId: String? = null

    /**
     * 公共审批要素
     */
    var approvalBase: ResApprovalBaseVO? = null

    /**
     * 审批条件
     */
    var conditions: List<ResApprovalConditionVO>? = null

    /**
     * 抄送人列
     */
    var approvalCopys: List<ResApprovalUserVO>? = null
}
