/*
 * Loads the apply scope of one approval rule. requestData wraps the given id in an
 * ApprovalRuleScopeRequest, sends it through Tina and reports back to the host view
 * asynchronously, through endRefresh or requestFail. The presenter keeps no state, so each call
 * stands alone.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalApplyScopeContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalRuleScopeRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalRuleScopeResponse

class ApprovalApplyScopePresenter(private val hostView: ApprovalApplyScopeContract.IView)
    : ApprovalApplyScopeContract.IPresenter {

    override fun requestData(approvalId: String?) {
        val request = ApprovalRuleScopeRequest()
        // A null approvalId is copied onto the request unchanged, and a new request object is
        // built for every call.
        request.approvalId = approvalId

        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalRuleScopeResponse> {
                    override fun onFail(excepiton: TinaException?) {
                        // A failure with no exception object is dropped, so the view gets no
                        // callback at all.
                        if (excepiton != null) {
                            hostView.requestFail(excepiton.errorMsg)
                        }
                    }

                    override fun onSuccess(response: ApprovalRuleScopeResponse?) {
                        // Only a response that carries data reaches endRefresh; a null response or
                        // null data reports nothing.
                        if (response?.data != null) {
                            val data = response.data!!
                            hostView.endRefresh(data)
                        }
                    }
                }).request()
    }
}
