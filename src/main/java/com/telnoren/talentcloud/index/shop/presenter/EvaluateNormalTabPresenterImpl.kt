/*
 * Loads pages of type-2 evaluations for the shopId held by the EvaluateLogic obtained from the
 * given hash code. p_loadData requests currPage and passes the data to the view only when the
 * response exists, errCode is 0 and data is present. p_loadMoreData requests currPage + 1. It
 * calls onMoreItemLoad and advances the page on errCode 0, and calls onMoreItemLoadFailed
 * otherwise.
 */
package com.telnoren.talentcloud.index.shop.presenter

import com.telnoren.talentcloud.callback.UICallBack
import com.telnoren.talentcloud.index.shop.evalute.EvaluateNormalTabView
import com.telnoren.talentcloud.index.shop.logic.EvaluateLogic
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse

class EvaluateNormalTabPresenterImpl(private val mView: EvaluateNormalTabView, hashCode: Int) : EvaluateNormalTabPresenter {

    private var currPage = 1
    /**
     * Fixed evaluation type sent with every request from this presenter.
     */
    private val currType = 2
    private val mInteractor: EvaluateLogic

    init {

        mInteractor = EvaluateLogic.getInteractor(hashCode)

    }

    override fun p_loadData() {

        mInteractor.doGetEvaluateList(mInteractor.shopId,
                currType, currPage, size, object : UICallBack<ShopEvaluteListReponse> {
            override fun onComplete(responseData: ShopEvaluteListReponse?) {
                if (responseData == null) {
                    return
                }

                if (responseData.errCode == 0 &&
                        responseData.data != null && responseData.data != null) {
                    mView.onItemLoad(responseData.data)
                }

            }
        })

    }

    override fun p_loadMoreData() {
        mInteractor.doGetEvaluateList(mInteractor.shopId,
                currType, currPage + 1, size, object : UICallBack<ShopEvaluteListReponse> {
            override fun onComplete(responseData: ShopEvaluteListReponse?) {
                if (responseData?.errCode == 0) {
                    mView.onMoreItemLoad(responseData)
                    // A failed load-more leaves currPage unchanged. For example, at page 1 a
                    // failure means the next attempt still asks for page 2.
                    currPage++
                } else {
                    mView.onMoreItemLoadFailed()
                }
            }

        })
    }

    companion object {
        /**
         * Page size of 10, shared by all instances through the companion.
         */
        private var size = 10
    }
}
