/*
 * This case list response also serves as a multi-type adapter item of type 0, carrying ShopCase
 * entries in data.
 */
package com.telnoren.talentcloud.index.shop.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class ShopCaseListReponse : ZbjTinaBaseResponse(),MultiItemEntity{

    var data: List<ShopCase>? = null

    override fun getItemType(): Int = 0
}
