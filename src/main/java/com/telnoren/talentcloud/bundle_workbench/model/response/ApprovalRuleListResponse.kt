/*
 * Returns ResApprovalVO items as a nullable list in data, over the ZbjTinaBaseResponse base.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ApprovalRuleListResponse : ZbjTinaBaseResponse() {

    var data: List<ResApprovalVO>? = null
}
