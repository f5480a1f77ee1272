/*
 * Loads pages of evaluations for the shop held by the EvaluateLogic found by hash code, with the
 * type chosen on each call. currType remembers the last type given to p_loadData, and a new type
 * restarts paging at page 1. p_loadMoreData requests currPage + 1 and advances currPage only when
 * errCode is 0. Otherwise it tells the view the load failed.
 */
package com.telnoren.talentcloud.index.shop.presenter

import com.telnoren.talentcloud.callback.UICallBack
import com.telnoren.talentcloud.index.shop.evalute.EvaluateGoodTabView
import com.telnoren.talentcloud.index.shop.logic.EvaluateLogic
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse

class EvaluateGoodTabPresenterImpl(private val mView: EvaluateGoodTabView,
                                   hashCode: Int) : EvaluateGoodTabPresenter {

    private var currPage: Int = 0
    /**
     * Starts at 0, so the first p_loadData with a nonzero type resets the page, which is already
     * 1.
     */
    private var currType: Int = 0
    private val mLogic: EvaluateLogic

    init {
        mLogic = EvaluateLogic.getInteractor(hashCode)
        currPage = 1

    }

    override fun p_loadData(evaluateType: Int) {
        // Switching type resets the page. For example, with currPage 3 for type 1, p_loadData(2)
        // asks for page 1 of type 2, while p_loadData(1) would ask for page 3 again.
        if (currType != evaluateType) {
            currType = evaluateType
            currPage = 1
        }

        mLogic.doGetEvaluateList(mLogic.shopId,
                evaluateType,
                currPage,
                size,
                object : UICallBack<ShopEvaluteListReponse> {
                    override fun onComplete(responseData: ShopEvaluteListReponse?) {
                        // Only null checks gate the view callback here, and the type is passed
                        // along so the view knows which list to fill.
                        if (responseData != null) {
                            if (responseData != null && responseData.data != null) {
                                mView.onItemLoad(responseData.data
                                        , evaluateType)

                            }
                        }

                    }
                })
    }

    override fun p_loadMoreData(evaluateType: Int) {
        mLogic.doGetEvaluateList(mLogic.shopId, evaluateType, currPage + 1, size, object : UICallBack<ShopEvaluteListReponse> {
            override fun onComplete(responseData: ShopEvaluteListReponse?) {
                if (responseData?.errCode == 0) {
                    mView.onMoreItemLoad(responseData, evaluateType)
                    // The page is counted only after the view has taken the response, and only on
                    // errCode 0.
                    currPage++
                } else {
                    mView.onMoreItemLoadFailed()
                }
            }
        })
    }

    companion object {
        private var size = 10
    }
}
