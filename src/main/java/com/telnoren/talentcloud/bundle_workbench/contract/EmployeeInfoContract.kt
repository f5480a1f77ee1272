/*
 * Two independent presenter calls, both keyed by a possibly null id, load an employee's base info
 * and permissions; the view receives the non-null info, the possibly null permission list, or a
 * failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO

interface EmployeeInfoContract {

    interface IPresenter {

        fun requestBaseInfo(id: String?)

        fun requestPermission(id: String?)
    }

    interface IView {

        fun endRequestEmployeeBaseInfo(info: MembersInfoVO)

        fun endRequestPermission(list: List<ConsumeTypePermissionVO>?)

        fun requestFail(message: String?)
    }
}
