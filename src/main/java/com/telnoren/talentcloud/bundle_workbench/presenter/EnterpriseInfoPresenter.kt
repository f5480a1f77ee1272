/*
 * Requests enterprise information and passes the response data to the host view's endRefresh, or
 * the exception's error message to requestFail.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.EnterpriseInfoContract
import com.telnoren.talentcloud.bundle_workbench.model.request.EnterpriseInfoRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.EnterpriseInfoResponse

 class EnterpriseInfoPresenter(private val hostView: EnterpriseInfoContract.IView):
    EnterpriseInfoContract.IPresenter{

    override fun requestData(isRefresh: Boolean,context: Context) {
        Tina.build()
                .call(EnterpriseInfoRequest())
                .callBack(object : TinaSingleCallBack<EnterpriseInfoResponse> {
                    override fun onSuccess(response: EnterpriseInfoResponse?) {
                        // A non-null response must carry data, because the assertion throws if
                        // data is null; a null response is ignored.
                        if (response!=null){
                            hostView.endRefresh(response.data!!)
                        }
                    }

                    override fun onFail(msg: TinaException?) {
                        // A null exception produces no callback to the view.
                        if (msg != null)
                            hostView.requestFail(msg.errorMsg)
                    }

                }).request()
    }

}
