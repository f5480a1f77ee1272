/*
 * Requests manage/getContextInfoOnNode for the department node named by nodeId.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getContextInfoOnNode")
class DepartmentManageRequest : ZbjTinaBaseRequest() {
    var nodeId: String? = null
}
