/*
 * A base response wrapping one nullable EvalTag in data, which ShopEvaluteListReponse also nests.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class ShopEvalTagReponse  : ZbjTinaBaseResponse(){
    var data: EvalTag? = null
}
