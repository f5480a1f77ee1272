/*
 * Same shape as RoleListResponse, but data holds a ResQueryMembersOnTagVO.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class RoleMembersResponse : ZbjTinaBaseResponse() {
  /**
   * Nullable; check it before reading members.
   */
  var data: ResQueryMembersOnTagVO? = null
}
