/*
 * Adds one nullable String field, data, to the ZbjTinaBaseResponse base, defaulting to null.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class EditEmployeeResponse : ZbjTinaBaseResponse() {
    var data: String? = null
}
