/*
 * Fetches the evaluation screen's header data for one shop: a tag summary and a score
 * distribution. Both are cached in the EvaluateLogic obtained by hash code. The constructor writes
 * shopId into that EvaluateLogic, where the tab presenters read shopId from. p_initData asks the
 * view to refresh only when no distribution is cached. p_pulldownRefreshData chains the two
 * requests and reports one combined result.
 */
package com.telnoren.talentcloud.index.shop.presenter

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaChainCallBack
import com.telnoren.talentcloud.index.shop.logic.EvaluateLogic
import com.telnoren.talentcloud.index.shop.model.ShopEvalDistributionReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvalDistributionRequest
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagRequest

class EvaluateTabPresenterImpl(val mView: EvaluateTabView,
                               hashCode: Int,
                               private var shopId: String?) {
    private val mLogic: EvaluateLogic

    init {
        mLogic = EvaluateLogic.getInteractor(hashCode)
        // Stored before any tab presenter reads mLogic.shopId for its list requests.
        mLogic.shopId = shopId
    }

    fun p_initData() {
        if (mLogic.evaluatePageResponse == null) {
            // Fires only while no distribution response is cached, so a screen with data already
            // loaded does not refresh again.
            mView.onRefreshing()
        }
    }

    fun p_pulldownRefreshData() {
        val distributionRequest = ShopEvalDistributionRequest()
        // The conversion throws before any request is built if shopId is null or not numeric, such
        // as "abc".
        distributionRequest.shopId = shopId!!.toLong()
        val tagRequest = ShopEvalTagRequest()
        tagRequest.shopId = shopId!!.toLong()

        // the tag response is passed on to the distribution callback as p0
        Tina.build(10010).call(tagRequest).call(distributionRequest)
                .callBack(object : TinaChainCallBack<ShopEvalTagReponse> {
                    override fun onSuccess(p0: Any?, response: ShopEvalTagReponse?): Any? {
                        if (response != null) {
                            // A null tag response leaves any earlier cached one in place.
                            mLogic.evalTagReponse = response
                        }
                        return response
                    }

                    override fun onFail(msg: TinaException?) {
                        // A failure in either step ends in onDataLaunchFailed, so the view has a
                        // single failure path.
                        mView.onDataLaunchFailed()
                    }

                })
                .callBack(object : TinaChainCallBack<ShopEvalDistributionReponse> {
                    override fun onSuccess(p0: Any?, response: ShopEvalDistributionReponse?): Any? {
                        if (response != null) {

                            // Caching the distribution is what makes later p_initData calls skip
                            // onRefreshing.
                            mLogic.evaluatePageResponse = response
                            mView.onDataLaunch(response, p0 as ShopEvalTagReponse)
                        } else {
                            // A null distribution is treated as a failure even when the tag step
                            // succeeded.
                            mView.onDataLaunchFailed()

                        }
                        return null
                    }

                    override fun onFail(msg: TinaException?) {
                        mView.onDataLaunchFailed()
                    }

                })
                .request()
    }

    fun p_destroy(hashCode: Int) {
        // Forwards the hash code to EvaluateLogic.destory; nothing else is cleaned up here.
        mLogic.destory(hashCode)
    }
}
