/*
 * The presenter loads consumption standards with no parameters, and the view receives the possibly
 * null list or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardVO

interface EditPermissionViewContract {

    interface IPresenter {

        fun requestConsumeStand()
    }

    interface IView {

        fun endRequestConsumeStand(list: List<ResConsumeStandardVO>?)

        fun requestFail(message: String?)
    }
}
