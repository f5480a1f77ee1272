/*
 * Declares only a view interface, which receives a role's member list or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import com.telnoren.talentcloud.bundle_workbench.model.response.ResMembersInfoForm

interface RoleMembersContract {

    interface IView {
        fun endRequestRoleList(list: List<ResMembersInfoForm>)

        fun requestFail(message: String?)
    }
}
