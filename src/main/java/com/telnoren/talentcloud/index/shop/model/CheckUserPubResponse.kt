/*
 * Response whose boolean data defaults to true if not set.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class CheckUserPubResponse: ZbjTinaBaseResponse(){

    var data: Boolean = true
}
