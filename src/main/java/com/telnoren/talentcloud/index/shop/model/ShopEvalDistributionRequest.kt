/*
 * Posts a shop id to fetch its evaluation distribution, with topN set to six by default.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/getEvalDistribution")
class ShopEvalDistributionRequest :  ZbjTinaBaseRequest() {
    var shopId: Long = 0L
    var topN =  6
}
