/*
 * The presenter loads role members for an optional type with a refresh flag and submits scope
 * changes as a ConsumeScopeUpdateRequest; the view receives the member list, the update's message,
 * or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ResMembersInfoForm

interface ConsumeRoleMemberSelectContract {

    interface IPresenter {

        fun requestRoleList(context: Context, type: String?, refresh: Boolean)

        fun updateScope(request: ConsumeScopeUpdateRequest)
    }

    interface IView {
        fun endRequestRoleList(list: List<ResMembersInfoForm>)

        fun endupdateScope(s: String?)

        fun requestFail(message: String?)
    }
}
