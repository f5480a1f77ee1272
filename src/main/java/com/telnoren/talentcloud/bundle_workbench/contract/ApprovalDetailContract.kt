/*
 * The presenter fetches a single approval record by type and optional id, with a refresh flag, and
 * the view receives that record or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO

interface ApprovalDetailContract {

    interface IPresenter {

        fun requestData(refresh: Boolean, context: Context, type: String, id: String?)
    }

    interface IView {
        fun endRefresh(record: ApprovalRecordVO)

        fun requestFail(message: String?)
    }
}
