/*
 * Callbacks through which the presenter delivers the first page, appended pages, or a load-more
 * failure.
 */
package com.telnoren.talentcloud.index.shop.evalute

import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse

interface EvaluateBadTabView {

    fun onItemLoad(data: List<ShopEvalute>?)
    fun onMoreItemLoad(responseData: ShopEvaluteListReponse?)
    fun onMoreItemLoadFailed()

}
