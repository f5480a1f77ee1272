/*
 * This request has no fields, so posting it to the not-read letter list path is its whole payload.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("letter/getLetterNotReadList")
class GetLetterNoReadListRequest : ZbjTinaBaseRequest() {
}
