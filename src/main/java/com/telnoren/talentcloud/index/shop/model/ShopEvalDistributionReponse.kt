/*
 * A base response wrapping one nullable ShopEvalDistribution in data.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class ShopEvalDistributionReponse : ZbjTinaBaseResponse(){
    var data: ShopEvalDistribution? = null
}
