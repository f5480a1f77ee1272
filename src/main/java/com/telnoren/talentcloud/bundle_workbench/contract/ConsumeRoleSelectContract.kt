/*
 * The presenter loads tag entries using separate refresh and force flags, and the view receives
 * the ResTagsForm list or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm

interface ConsumeRoleSelectContract {

    interface IPresenter {

        fun requestData(context: Context, refresh: Boolean, force: Boolean)
    }

    interface IView {
        fun endRefresh(list: List<ResTagsForm>)

        fun requestFail(message: String?)
    }
}
