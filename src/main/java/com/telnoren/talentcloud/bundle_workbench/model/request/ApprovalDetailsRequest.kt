/*
 * Asks approval/queryApprovalDetails about one record; both recordId and queryType are Strings
 * here.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("approval/queryApprovalDetails")
class ApprovalDetailsRequest : ZbjTinaBaseRequest() {
    // 单据id
    var recordId: String? = null

    var queryType: String? = null
}
