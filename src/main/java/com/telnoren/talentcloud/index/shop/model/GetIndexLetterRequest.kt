/*
 * This request carries no fields, so its @Post path alone selects the letter center list call.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("letter/getLetterCenterList")
class GetIndexLetterRequest : ZbjTinaBaseRequest() {
}
