/*
 * Fetches the consumption standard list of one type and passes it to the view's endRefresh, or the
 * error text to requestFail.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumptionListContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeStandardListRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ConsumeStandardListResponse

class ConsumptionListPresenter(private val hostView: ConsumptionListContract.IView) :
        ConsumptionListContract.IPresenter {
    override fun requestData(context: Context, type: String) {
        val request = ConsumeStandardListRequest()
        // type must be a decimal integer string, so "2" becomes 2; anything else makes toInt throw
        // NumberFormatException before any request is sent.
        request.type = type.toInt()
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ConsumeStandardListResponse> {
                    override fun onSuccess(response: ConsumeStandardListResponse?) {
                        // A null response or a response without data is skipped.
                        response?.data?.let {
                            hostView.endRefresh(it)
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // A null exception produces no callback, so the view is not told of that
                        // failure.
                        excepiton?.let { hostView.requestFail(it.getErrorMsg()) }
                    }
                }).request()

    }

}
