/*
 * Response wrapper carrying a ShopSimpleInfo in data, which stays null unless filled.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class ShopSimpleInfoResponse : ZbjTinaBaseResponse() {
    var data: ShopSimpleInfo? = null
}
