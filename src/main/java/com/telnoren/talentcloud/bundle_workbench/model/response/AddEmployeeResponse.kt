/*
 * Extends ZbjTinaBaseResponse with one nullable String payload, data, which stays null when
 * absent.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class AddEmployeeResponse : ZbjTinaBaseResponse() {
    var data: String? = null
}
