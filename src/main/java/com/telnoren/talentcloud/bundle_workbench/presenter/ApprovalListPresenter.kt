/*
 * Pages through approval records for the logged-in user. requestData builds an ApprovalListRequest
 * from the user id given by LoginSDKUtils, the query type, the state and the current page. It
 * routes the reply to endRefresh on a refresh and to endLoadMore otherwise. The page counter is
 * shared across calls and advances only after a non-null reply, so each load-more asks for the
 * page after the last one that came back.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.sdk.login.core.LoginSDKUtils
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalListContract
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalListRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalListResponse

class ApprovalListPresenter(private val hostView: ApprovalListContract.IView) : ApprovalListContract.IPresenter {
    private var dataList: MutableList<ApprovalRecordVO> = ArrayList()
    /**
     * Page number for the next request: set to 1 on refresh, then raised by one after each
     * non-null reply, so a refresh sends 1 and the next load-more sends 2.
     */
    private var page: Int = 0

    override fun requestData(isRefresh: Boolean, context: Context, queryType: Int, state: Int) {
        if (isRefresh) {
            dataList.clear()
            page = 1
        }

        val request = ApprovalListRequest()
        request.userId = LoginSDKUtils.getUserId()
        request.queryType = queryType
        request.currentPage = page
        request.state = state

        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalListResponse> {
                    override fun onSuccess(response: ApprovalListResponse?) {
                        if (response != null) {
                            if (isRefresh) {
                                // A missing data list becomes an empty list, so the view always
                                // gets a non-null list.
                                hostView.endRefresh(response.data ?: ArrayList())
                            } else {
                                hostView.endLoadMore(response.data ?: ArrayList())
                            }
                            // Because the page advances only here, a failed request leaves the
                            // counter alone and the next load-more asks for the same page again.
                            page++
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
