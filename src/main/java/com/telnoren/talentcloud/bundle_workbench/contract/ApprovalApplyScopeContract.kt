/*
 * The presenter loads a department scope for a possibly null id, and the view receives the
 * possibly null list or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import com.telnoren.talentcloud.bundle_workbench.model.BaseDepartmentVO

interface ApprovalApplyScopeContract {

    interface IPresenter {

        fun requestData(id: String?)
    }

    interface IView {
        fun endRefresh(list: List<BaseDepartmentVO>?)

        fun requestFail(message: String?)
    }
}
