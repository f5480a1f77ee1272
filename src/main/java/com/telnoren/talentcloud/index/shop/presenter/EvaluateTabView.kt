/*
 * Callbacks from EvaluateTabPresenterImpl: start refreshing, receive the distribution and tag
 * responses together, or learn that loading failed.
 */
package com.telnoren.talentcloud.index.shop.presenter

import com.telnoren.talentcloud.index.shop.model.ShopEvalDistributionReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagReponse

interface EvaluateTabView {

    fun onRefreshing()
    fun onDataLaunch(evaluationPageResponse: ShopEvalDistributionReponse, shopEvalTagReponse: ShopEvalTagReponse)
    fun onDataLaunchFailed()
}
