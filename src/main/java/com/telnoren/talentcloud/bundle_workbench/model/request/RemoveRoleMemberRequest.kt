/*
 * Counterpart of AddUserToRoleRequest, with the same tagId and userIds fields, sent to
 * manage/removeRoleMember.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/removeRoleMember")
class RemoveRoleMemberRequest : ZbjTinaBaseRequest() {
    var tagId: String? = null

    var userIds: List<String>? = null
}
