/*
 * Response wrapper whose data field carries the ShopInfo payload, null until filled.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class ShopInfoReponse : ZbjTinaBaseResponse() {
    var data: ShopInfo? = null
}
