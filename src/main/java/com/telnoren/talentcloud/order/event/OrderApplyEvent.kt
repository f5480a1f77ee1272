/*
 * Bundles a nullable approver object with nullable leave-word text; both default to null.
 */
package com.telnoren.talentcloud.order.event

import com.telnoren.talentcloud.order.model.ApprovalUserVO

class OrderApplyEvent {
    /* 审批人 */
    var approvalUserVO: ApprovalUserVO? = null
    /* 申请留言 */
    var applyLeaveWord: String? = null
}
