/*
 * Fetches the details of one approval record. requestData copies recordId and queryType into an
 * ApprovalDetailsRequest, sends it through Tina, and hands the result to the host view through
 * endRefresh or the error text through requestFail. No state is kept between calls, so repeated
 * calls simply issue repeated requests whose replies arrive in whatever order the network returns
 * them.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalDetailContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalDetailsRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalDetailResponse

class ApprovalDetailPresenter(private val hostView: ApprovalDetailContract.IView)
    : ApprovalDetailContract.IPresenter {

    override fun requestData(isRefresh: Boolean, context: Context, recordId: String, queryType: String?) {
        val request = ApprovalDetailsRequest()
        request.recordId = recordId
        // queryType may be null and is stored on the request as is.
        request.queryType = queryType

        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalDetailResponse> {
                    override fun onSuccess(response: ApprovalDetailResponse?) {
                        // A null response or null data is skipped here. A null exception in onFail is
                        // likewise dropped, so in both cases the view is left without a callback.
                        if (response?.data != null) {
                            hostView.endRefresh(response.data!!)
                        }
                    }

                    override fun onFail(msg: TinaException?) {
                        if (msg != null) {
                            hostView.requestFail(msg.errorMsg)
                        }
                    }
                }).request()
    }
}
