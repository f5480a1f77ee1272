/*
 * The presenter loads an employee's consumption-type permissions by optional id, and submits
 * either an add or an edit request. The view has one callback for each operation and a shared
 * requestFail.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import com.telnoren.talentcloud.bundle_workbench.model.request.AddEmployeeRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO
import com.telnoren.talentcloud.bundle_workbench.model.request.EditEmployeeRequest

interface EditEmployeePermissionContract {

    interface IPresenter {

        fun requestPermission(id: String?)

        fun requestAddEmployee(request: AddEmployeeRequest)

        fun requestEditEmployee(request: EditEmployeeRequest)
    }

    interface IView {

        /**
         * The list may be null.
         */
        fun endRequestPermission(list: List<ConsumeTypePermissionVO>?)

        fun endRequestAddEmployee(message: String?)

        fun endRequestEditEmployee(message: String?)

        fun requestFail(message: String?)
    }
}
