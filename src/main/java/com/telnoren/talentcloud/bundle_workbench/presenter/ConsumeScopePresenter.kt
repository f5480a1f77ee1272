/*
 * Sends two kinds of request about a consumption standard's scope and passes the results back to
 * the view. updateConsumeUsers posts the given update request and hands the response's errMsg to
 * endUpdateConsumeUsers. requestData builds a scope-list request for one standardId and passes any
 * returned data to endRequestScopeList. Both report failures through requestFail.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeScopeContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeStandardScopeListRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ConsumeScopeUpdateResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.ConsumeStandardScopeResponse

class ConsumeScopePresenter(private val hostView: ConsumeScopeContract.IView) :
        ConsumeScopeContract.IPresenter {
    override fun updateConsumeUsers(request: ConsumeScopeUpdateRequest) {
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ConsumeScopeUpdateResponse> {
                    // errMsg is forwarded as it is, whatever its content, on every successful
                    // call.
                    override fun onSuccess(response: ConsumeScopeUpdateResponse) {
                        hostView.endUpdateConsumeUsers(response.errMsg)
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // A null exception produces no callback, unlike requestData, which reports
                        // an empty message.
                        if (excepiton != null) {
                            hostView.requestFail(excepiton.getErrorMsg())
                        }
                    }
                }).request()
    }

    override fun requestData(standardId: String?) {
        val request = ConsumeStandardScopeListRequest()
        // standardId may be null and is set on the request unchanged.
        request.standardId = standardId
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ConsumeStandardScopeResponse> {
                    override fun onSuccess(response: ConsumeStandardScopeResponse?) {
                        response?.data?.let {
                            hostView.endRequestScopeList(it)
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        hostView.requestFail(excepiton?.errorMsg ?: "")
                    }
                }).request()
    }
}
