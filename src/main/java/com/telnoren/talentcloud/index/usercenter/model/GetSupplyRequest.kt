package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import com.tianpeng.client.tina.annotation.Post

/**
 * The enterprise's supplier library, a page of 10 from start (1 is the first page).
 */
@Post("shop/getShopCollectList")
class GetSupplyRequest : ZbjTinaBaseRequest() {
    var start: Int = 1
    var size: Int = 10
}
