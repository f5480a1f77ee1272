/*
 * Declares a POST request to manage/getRoleMemberList with two optional fields, tagId and a list
 * of integer memberStatus values.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getRoleMemberList")
class RoleMembersRequest : ZbjTinaBaseRequest() {
    var tagId: String? = null
    var memberStatus: List<Int>? = null
}
