/*
 * Posts to order/checkUserPub with no fields beyond those of the base request.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("order/checkUserPub")
class CheckUserPubRequest: ZbjTinaBaseRequest(){

}
