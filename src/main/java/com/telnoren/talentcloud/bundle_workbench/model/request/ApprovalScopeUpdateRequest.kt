/*
 * Sends the department list for one approvalId to manage/updateApprovalList; the list starts as
 * null, not empty.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.bundle_workbench.model.BaseDepartmentVO
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/updateApprovalList")
class ApprovalScopeUpdateRequest : ZbjTinaBaseRequest() {
    var approvalId: String? = null
    var departments: List<BaseDepartmentVO>? = null
}
