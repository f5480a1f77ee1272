/*
 * Extends ZbjTinaBaseResponse and carries the tag query payload in its data field.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.ResQueryTagsAndCountVO
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class RoleListResponse : ZbjTinaBaseResponse() {
  /**
   * Nullable; check it before use.
   */
  var data: ResQueryTagsAndCountVO? = null
}
