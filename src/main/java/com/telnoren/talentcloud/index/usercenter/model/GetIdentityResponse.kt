/*
 * Identity reply that carries a string data value and a separate msg string.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetIdentityResponse : ZbjTinaBaseResponse() {
    var data: String? = null
    var msg: String? = null
}
