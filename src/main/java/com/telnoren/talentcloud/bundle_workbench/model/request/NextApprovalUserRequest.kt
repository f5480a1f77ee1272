/*
 * Asks approval/queryApprovalUser for users, keyed by an Int queryType and an Int recordId.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("approval/queryApprovalUser")
class NextApprovalUserRequest : ZbjTinaBaseRequest() {
    var queryType: Int? = null
    var recordId: Int? = null
}
