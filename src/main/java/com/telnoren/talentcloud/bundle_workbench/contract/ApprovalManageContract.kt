/*
 * The presenter loads approval entries with a refresh flag, and the view receives the
 * ResApprovalVO list or a failure message; this contract has no paging callback.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.response.ResApprovalVO

interface ApprovalManageContract {

    interface IPresenter {

        fun requestData(refresh: Boolean, context: Context)
    }

    interface IView {
        fun endRefresh(list: List<ResApprovalVO>)

        fun requestFail(message: String?)

    }
}
