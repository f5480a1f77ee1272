/*
 * Paged approval list: the presenter fetches a page by number and size, and the view has separate
 * callbacks for a refreshed list and a further loaded page, plus requestFail.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO

interface ApprovalListContract {

    interface IPresenter {

        fun requestData(refresh: Boolean, context: Context, pageNum: Int, pageSize: Int)
    }

    interface IView {
        fun endRefresh(list: List<ApprovalRecordVO>)

        fun requestFail(message: String?)

        fun endLoadMore(list: List<ApprovalRecordVO>)
    }
}
