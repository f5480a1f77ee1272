/*
 * Callbacks the presenter uses to deliver the first page, later pages or a load-more failure.
 */
package com.telnoren.talentcloud.index.shop.evalute

import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse

interface EvaluateNormalTabView {

    fun onItemLoad(data: List<ShopEvalute>?)

    fun onMoreItemLoad(responseData: ShopEvaluteListReponse?)

    fun onMoreItemLoadFailed()

}
