/*
 * Contract for the type-2 evaluation tab: an initial load and a load-more call.
 */
package com.telnoren.talentcloud.index.shop.presenter

interface EvaluateNormalTabPresenter {
    fun p_loadData()
    fun p_loadMoreData()
}
