/*
 * The presenter loads an employee tree node by optional id and saves approval scope changes; the
 * view gets the node's id, name and possibly null contents, the update's message, or a failure.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalScopeUpdateRequest

interface DepartmentSelectContract {

    interface IPresenter {

        /**
         * isAddType defaults to false, and overrides inherit that default because Kotlin does not
         * let them redeclare it.
         */
        fun requestEmployeeTree(context: Context, id: String?, isAddType: Boolean = false)

        fun updateScope(request: ApprovalScopeUpdateRequest)
    }

    interface IView {
        fun endRequestEmployeeTree(id: String, name: String, node: NodeWithMembersVO?)

        fun endupdateScope(s: String?)

        fun requestFail(message: String?)
    }
}
