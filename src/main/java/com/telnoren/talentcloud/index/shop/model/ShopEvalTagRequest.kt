/*
 * Posts a shop id and a size, ten by default, to the evaluation path in @Post.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/getEvalueation")
class ShopEvalTagRequest : ZbjTinaBaseRequest() {
    var shopId: Long = 0L
    var size: Int = 10
}
