/*
 * Loads the list of approval rules. requestData sends an ApprovalRuleListRequest with no fields
 * set through Tina and passes the result to the host view through endRefresh, or a message through
 * requestFail. It takes no filters and keeps no state.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalManageContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalRuleListRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalRuleListResponse

class ApprovalManagePresenter(private val hostView: ApprovalManageContract.IView) : ApprovalManageContract.IPresenter {

    override fun requestData(isRefresh: Boolean, context: Context) {
        val request = ApprovalRuleListRequest()

        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalRuleListResponse> {
                    override fun onSuccess(response: ApprovalRuleListResponse?) {
                        // Unlike the other presenters here, a null response is not dropped; it
                        // reaches the view as a fixed message through requestFail.
                        if (response != null) {
                            hostView.endRefresh(response.data!!)
                        } else {
                            hostView.requestFail("无数据")
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // A failure with no exception object produces no callback.
                        if (excepiton != null) {
                            hostView.requestFail(excepiton.errorMsg)
                        }
                    }
                }).request()
    }
}
