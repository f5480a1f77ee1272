/*
 * Sends one approvalId to manage/getQueryApplicationList; it has no other fields.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getQueryApplicationList")
class ApprovalRuleScopeRequest : ZbjTinaBaseRequest() {
    var approvalId: String? = null
}
