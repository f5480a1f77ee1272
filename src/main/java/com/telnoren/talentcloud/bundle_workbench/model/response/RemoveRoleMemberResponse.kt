/*
 * Extends ZbjTinaBaseResponse with a nullable String data, the same shape as
 * AddRoleMemberResponse.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class RemoveRoleMemberResponse : ZbjTinaBaseResponse() {
    var data: String? = null
}
