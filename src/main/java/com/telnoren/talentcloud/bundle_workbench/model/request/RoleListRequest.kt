/*
 * Posts to manage/getRoleList and adds no fields beyond the base request.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getRoleList")
class RoleListRequest : ZbjTinaBaseRequest() {
}
