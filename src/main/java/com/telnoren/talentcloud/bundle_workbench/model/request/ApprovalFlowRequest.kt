/*
 * Requests the steps of one record from approval/queryApprovalSteps; unlike the details request,
 * both keys are Int.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

/**
 * 审批流水请求
 */
@Post("approval/queryApprovalSteps")
class ApprovalFlowRequest : ZbjTinaBaseRequest() {
    var recordId: Int? = null
    var queryType: Int? = null
}
