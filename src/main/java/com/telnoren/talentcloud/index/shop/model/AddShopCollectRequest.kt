/*
 * Request posted to shop/setShopCollect that carries a shop id, which defaults to 0.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/setShopCollect")
class AddShopCollectRequest : ZbjTinaBaseRequest() {
    var shopId: Long = 0
}
