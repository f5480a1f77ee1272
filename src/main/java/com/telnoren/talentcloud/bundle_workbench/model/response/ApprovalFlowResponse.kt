/*
 * Carries a nullable list of ApprovalFlowVO entries, the VO declared in this same package, as
 * data.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ApprovalFlowResponse : ZbjTinaBaseResponse() {
    var data: List<ApprovalFlowVO>? = null
}
