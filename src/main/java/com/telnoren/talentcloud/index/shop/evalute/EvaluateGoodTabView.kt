/*
 * Callbacks through which the presenter hands evaluation pages back to the fragment, each tagged
 * with the type it was requested for.
 */
package com.telnoren.talentcloud.index.shop.evalute

import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse

/**
 * des : 商铺->评价->好评/差评  Fragment
 */

interface EvaluateGoodTabView {

    fun onItemLoad(data: List<ShopEvalute>?, evaluationType: Int)

    fun onMoreItemLoad(moreData: ShopEvaluteListReponse?, evaluationType: Int)

    fun onMoreItemLoadFailed()
}
