/*
 * Adds a nullable String data to ZbjTinaBaseResponse, and the value stays null unless the response
 * supplies it.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ApprovalScopeUpdateResponse : ZbjTinaBaseResponse() {

    var data: String? = null

}
