/*
 * The presenter loads the employee tree below an optional node id with a refresh flag; the view
 * gets the node's id, name and possibly null contents, or a failure.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO

interface DepartManagerContract {

    interface IPresenter {

        fun requestEmployeeTree(context: Context, id: String?, refresh: Boolean)
    }

    interface IView {

        fun endRequestEmployeeTree(id: String, name: String, node: NodeWithMembersVO?)

        fun requestFail(message: String?)
    }
}
