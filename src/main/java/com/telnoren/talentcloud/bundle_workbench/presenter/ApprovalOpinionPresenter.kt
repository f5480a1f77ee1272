/*
 * Drives the approval-opinion screen through four Tina calls: acting on a record, loading its
 * approval flow, loading the users who can approve next, and loading the record's details. Each
 * method sends the request it receives or builds, then routes the reply to one of the host view's
 * end callbacks or to requestFail. No state is shared between the calls, so they can be made in
 * any order.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalOpinionContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalDealRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalDetailsRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalFlowRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.NextApprovalUserRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalDealResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalDetailResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalFlowResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.NextApprovalUserResponse

class ApprovalOpinionPresenter(private val hostView: ApprovalOpinionContract.IView) : ApprovalOpinionContract.IPresenter {

    /**
     * The caller fills in the whole ApprovalDealRequest. The presenter reads only approvalOrReject
     * from it, and only to choose the message shown on success.
     */
    override fun dealApproval(context: Context, request: ApprovalDealRequest) {
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalDealResponse> {
                    override fun onSuccess(response: ApprovalDealResponse?) {
                        if (response != null) {
                            // An approvalOrReject of 1 gives the approval text; any other value,
                            // such as 0 or 2, gives the rejection text.
                            if (request.approvalOrReject == 1) {//同意
                                hostView.endDealApproval("审批通过")
                            } else {
                                hostView.endDealApproval("拒绝成功")
                            }
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        if (excepiton != null) {
                            // Failures also go to endDealApproval rather than requestFail, so the
                            // view shows the error text through the same path as a success
                            // message.
                            hostView.endDealApproval(excepiton.errorMsg)
                        }
                    }
                }).request()
    }

    override fun queryApprovalFlow(context: Context, request: ApprovalFlowRequest) {
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalFlowResponse> {
                    override fun onSuccess(response: ApprovalFlowResponse?) {
                        if (response != null) {
                            hostView.endQueryFlow(response.data!!)
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        if (excepiton != null) {
                            hostView.requestFail(excepiton.errorMsg)
                        }
                    }
                }).request()
    }

    override fun queryNextApprovalUser(context: Context, request: NextApprovalUserRequest) {
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<NextApprovalUserResponse> {
                    override fun onSuccess(response: NextApprovalUserResponse?) {
                        // Only the approvalUsers of the data is passed on; a null response or null
                        // data produces no callback.
                        if (response?.data != null) {
                            hostView.endQueryNextApprovalUser(response.data!!.approvalUsers)
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // Unlike the other failure handlers in this class, a failure without an
                        // exception still notifies the view, with an empty message.
                        hostView.requestFail(if (excepiton == null) "" else excepiton.errorMsg)
                    }
                }).request()
    }

    /**
     * Same detail lookup as ApprovalDetailPresenter, but the reply goes to this screen's view
     * through endRefresh or requestFail.
     */
    override fun requestData(isRefresh: Boolean, context: Context, recordId: String, queryType: String?) {
        val request = ApprovalDetailsRequest()
        request.recordId = recordId
        request.queryType = queryType

        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalDetailResponse> {
                    override fun onSuccess(response: ApprovalDetailResponse?) {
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
