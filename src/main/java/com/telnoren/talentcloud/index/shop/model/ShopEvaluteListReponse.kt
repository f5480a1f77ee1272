/*
 * This evaluation list response doubles as adapter item type 2, holding ShopEvalute rows in data
 * and an optional nested ShopEvalTagReponse in eval.
 */
package com.telnoren.talentcloud.index.shop.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class ShopEvaluteListReponse : ZbjTinaBaseResponse(),MultiItemEntity {

    override fun getItemType(): Int = 2

    var eval: ShopEvalTagReponse? = null

    var data: List<ShopEvalute>? = null
}
