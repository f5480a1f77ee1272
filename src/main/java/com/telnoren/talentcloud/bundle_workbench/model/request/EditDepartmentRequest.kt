/*
 * Sends a node id, a new user id and an old user id to manage/editDepartment.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/editDepartment")
class EditDepartmentRequest : ZbjTinaBaseRequest() {
    var nodeId: String? = null
    var userId: String? = null
    var oldUserId: String? = null
}
