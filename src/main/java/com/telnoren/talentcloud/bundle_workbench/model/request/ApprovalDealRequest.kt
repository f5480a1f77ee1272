/*
 * Carries a decision on one approval record to approval/doApproval, along with a message and the
 * next user; the approvalOrReject codes match ApprovalOper.type.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("approval/doApproval")
class ApprovalDealRequest : ZbjTinaBaseRequest() {
    // 申请编号
    var recordId: String? = null
    // 1 同意， 2 不同意
    var approvalOrReject: Int? = null
    var approvalMessage: String? = null
    var nextUserId: String? = null
    var nextUserName: String? = null
}
