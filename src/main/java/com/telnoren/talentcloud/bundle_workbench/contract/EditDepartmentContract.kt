/*
 * Supports editing a department: the presenter loads the employee tree, fetches the department's
 * management info, and submits an EditDepartmentRequest. The view has one callback for each result
 * and a shared requestFail.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.DepartmentManageInfo
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.model.request.EditDepartmentRequest

interface EditDepartmentContract {

    interface IPresenter {

        fun requestEmployeeTree(context: Context, id: String?, refresh: Boolean)

        fun updateDepartment(request: EditDepartmentRequest)

        /**
         * Unlike requestEmployeeTree, this takes a non-null id.
         */
        fun getDepartmentManage(id: String)
    }

    interface IView {
        /**
         * The info may be null.
         */
        fun endRequestDepartmentManage(info: DepartmentManageInfo?)

        fun endRequestEmployeeTree(id: String, name: String, node: NodeWithMembersVO?)

        fun endUpdateDepartment(message: String?)

        fun requestFail(message: String?)
    }
}
