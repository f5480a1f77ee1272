/*
 * Request posted to shop/getShopInfo; shopId stays 0 until the caller assigns it.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/getShopInfo")
class ShopInfoRequest : ZbjTinaBaseRequest() {
    var shopId: Long = 0
}
