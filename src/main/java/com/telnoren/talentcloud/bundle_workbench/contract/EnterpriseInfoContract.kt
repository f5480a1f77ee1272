/*
 * The presenter loads the enterprise info with a refresh flag, and the view receives a non-null
 * EnterpriseInfo or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.EnterpriseInfo

interface EnterpriseInfoContract {

    interface IPresenter {

        fun requestData(refresh: Boolean, context: Context)
    }

    interface IView {
        fun endRefresh(info: EnterpriseInfo)

        fun requestFail(message: String?)
    }
}
