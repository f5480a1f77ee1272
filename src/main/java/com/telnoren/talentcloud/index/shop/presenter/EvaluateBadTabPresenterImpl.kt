/*
 * Loads pages of type-3 evaluations and hands them to the view, taking shopId from the
 * EvaluateLogic obtained by the hash code passed in. p_loadData requests currPage, which starts at
 * 1. It ignores a null response, a non-zero errCode or null data. p_loadMoreData requests the page
 * after currPage and reports either the response or a failure to the view.
 */
package com.telnoren.talentcloud.index.shop.presenter

import com.telnoren.talentcloud.callback.UICallBack
import com.telnoren.talentcloud.index.shop.evalute.EvaluateBadTabView
import com.telnoren.talentcloud.index.shop.logic.EvaluateLogic
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse

class EvaluateBadTabPresenterImpl(private val mView: EvaluateBadTabView, hashCode: Int) : EvaluateBadTabPresenter {

    private var currPage = 1
    private val mInteractor: EvaluateLogic
    /**
     * Fixed evaluation type sent with every request from this presenter.
     */
    private val currType = 3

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
                    // currPage advances only on errCode 0, so a failed load-more retries the same
                    // page. For example, if page 2 fails, the next call asks for page 2 again.
                    currPage++
                } else {
                    mView.onMoreItemLoadFailed()
                }
            }

        })
    }

    companion object {
        /**
         * Page size of 10 sent with every request; it is shared by all instances through the
         * companion.
         */
        private var size = 10
    }
}
