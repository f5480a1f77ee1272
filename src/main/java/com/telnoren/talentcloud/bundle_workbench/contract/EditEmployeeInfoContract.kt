/*
 * The presenter loads an employee's base info by a possibly null id, and the view receives a
 * non-null MembersInfoVO or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO

interface EditEmployeeInfoContract {

    interface IPresenter {

        fun requestBaseInfo(id: String?)
    }

    interface IView {

        fun endRequestEmployeeBaseInfo(info: MembersInfoVO)

        fun requestFail(message: String?)
    }
}
