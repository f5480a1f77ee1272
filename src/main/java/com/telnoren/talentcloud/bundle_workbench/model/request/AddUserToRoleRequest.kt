/*
 * Names a role by tagId and lists the user ids to add to it, for manage/addRoleMember.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/addRoleMember")
class AddUserToRoleRequest : ZbjTinaBaseRequest() {
    var tagId: String? = null

    var userIds: List<String>? = null
}
