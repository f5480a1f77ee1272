/*
 * Contract for the type-3 evaluation tab: an initial load and a load-more call.
 */
package com.telnoren.talentcloud.index.shop.presenter

interface EvaluateBadTabPresenter {
    fun p_loadData()
    fun p_loadMoreData()

}
