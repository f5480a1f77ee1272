package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import com.tianpeng.client.tina.annotation.Post

/**
 * The letters of one kind (eventTypeId), newest first, a page of size from start.
 */
@Post("letter/getLetterList")
class GetLetterListRequest : ZbjTinaBaseRequest() {
    var eventTypeId: String? = null
    var start: Int = 1
    var size: Int = 10
}
