/*
 * The presenter loads the consumption-standard scope for an optional id and updates its users; the
 * view receives the scope, which may be null, the update's message, or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardScopeVO

interface ConsumeScopeContract {

    interface IPresenter {

        fun requestData(id: String?)

        fun updateConsumeUsers(request: ConsumeScopeUpdateRequest)
    }

    interface IView {
        fun endRequestScopeList(scope: ResConsumeStandardScopeVO?)

        fun endUpdateConsumeUsers(message: String?)

        fun requestFail(message: String?)
    }
}
