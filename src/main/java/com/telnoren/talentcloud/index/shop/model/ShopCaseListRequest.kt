package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import com.tianpeng.client.tina.annotation.Post

/**
 * A shop's cases, a page of size from start (1 is the first page).
 */
@Post("shop/getShopCaseList")
class ShopCaseListRequest : ZbjTinaBaseRequest() {
    var shopId: Long = 0
    var start: Int = 1
    var size: Int = 10
}
