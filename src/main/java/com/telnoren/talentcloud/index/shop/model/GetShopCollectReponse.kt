/*
 * A base response whose data is a non-null Boolean flag, false by default.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetShopCollectReponse : ZbjTinaBaseResponse() {
    var data:Boolean = false
}
