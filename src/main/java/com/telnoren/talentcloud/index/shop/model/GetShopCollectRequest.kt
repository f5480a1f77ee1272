/*
 * Posts one shop id to the shop collect query path, and shopId defaults to 0.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/getShopCollect")
class GetShopCollectRequest : ZbjTinaBaseRequest() {
    var shopId:Long=0L
}
