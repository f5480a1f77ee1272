/*
 * Contract for a tab whose loads take the evaluation type as an argument.
 */
package com.telnoren.talentcloud.index.shop.presenter

interface EvaluateGoodTabPresenter {
    fun p_loadData(evaluateType: Int)
    fun p_loadMoreData(evaluateType: Int)
}
