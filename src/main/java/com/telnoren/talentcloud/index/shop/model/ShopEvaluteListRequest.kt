package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import com.tianpeng.client.tina.annotation.Post

/**
 * A shop's evaluations, a page of size from start: type 1 good, 2 normal, 3 bad (0 all);
 * hasContent 1 only those with a comment.
 */
@Post("shop/getEvaluationList")
class ShopEvaluteListRequest : ZbjTinaBaseRequest() {
    var shopId: Long = 0
    var start: Int = 1
    var size: Int = 10
    var type: Int = 0
    var hasContent: Int = 0
}
