/*
 * The presenter loads the employee tree for an optional type, with an all flag, and replaces a
 * role's members; the view gets the tree node, the update's message, or a failure.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import java.util.ArrayList

interface RoleMemberSelectContract {

    interface IPresenter {

        fun requestEmployeeTree(context: Context, type: String?, all: Boolean)

        /**
         * memberList must be an ArrayList of member id strings, not just any List.
         */
        fun updateRoleMembers(id: String?, memberList: ArrayList<String>)
    }

    interface IView {
        fun endRequestEmployeeTree(id: String, name: String, node: NodeWithMembersVO?)

        fun endupdateRoleMembers(s: String?)

        fun requestFail(message: String?)
    }
}
