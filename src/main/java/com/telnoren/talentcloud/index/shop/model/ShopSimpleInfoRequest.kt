/*
 * Request posted to shop/getShopCurrentInfo; the shop id must be given at construction instead of
 * defaulting to 0.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("shop/getShopCurrentInfo")
class ShopSimpleInfoRequest(var shopId: Long) : ZbjTinaBaseRequest()
