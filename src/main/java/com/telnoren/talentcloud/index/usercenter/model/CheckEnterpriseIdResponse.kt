/*
 * Reply to an enterprise id check, whose Boolean data stays null when absent.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class CheckEnterpriseIdResponse: ZbjTinaBaseResponse() {
    var data: Boolean? = null
}
