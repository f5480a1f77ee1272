/*
 * It mirrors GetShopCollectRequest, posting the same shopId field to the remove collect path
 * instead.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/removeShopCollect")
class RemoveShopCollectRequest  : ZbjTinaBaseRequest() {
    var shopId:Long=0L
}
