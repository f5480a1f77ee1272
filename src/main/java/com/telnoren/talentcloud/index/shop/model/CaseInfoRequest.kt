/*
 * Posts a directory id, which defaults to 0, to shop/getShopCaseInfo.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/getShopCaseInfo")
class CaseInfoRequest : ZbjTinaBaseRequest() {
    var directoryId: Long = 0
}
