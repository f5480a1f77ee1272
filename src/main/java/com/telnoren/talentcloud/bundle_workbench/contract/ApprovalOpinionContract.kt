/*
 * Drives an approval-opinion screen through four presenter operations: loading a record by type
 * and optional id, submitting a decision, querying the next approvers, and querying the approval
 * flow. The view has one result callback for each operation and a shared requestFail for errors.
 * Each request is passed in as a prebuilt request object together with a Context.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalUserVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalDealRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalFlowRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.NextApprovalUserRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalFlowVO

interface ApprovalOpinionContract {

    interface IPresenter {

        fun requestData(refresh: Boolean, context: Context, type: String, id: String?)

        fun dealApproval(context: Context, request: ApprovalDealRequest)

        fun queryNextApprovalUser(context: Context, request: NextApprovalUserRequest)

        fun queryApprovalFlow(context: Context, request: ApprovalFlowRequest)
    }

    interface IView {
        fun endRefresh(record: ApprovalRecordVO)

        fun requestFail(message: String?)

        fun endDealApproval(msg: String)

        /**
         * Unlike the flow list, this list may be null.
         */
        fun endQueryNextApprovalUser(list: List<ApprovalUserVO>?)

        fun endQueryFlow(list: List<ApprovalFlowVO>)
    }
}
