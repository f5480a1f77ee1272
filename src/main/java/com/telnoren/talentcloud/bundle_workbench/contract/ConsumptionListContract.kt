/*
 * The presenter loads consumption standards filtered by a type string, and the view receives the
 * resulting list or a failure message.
 */
package com.telnoren.talentcloud.bundle_workbench.contract

import android.content.Context
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardVO

interface ConsumptionListContract {

    interface IPresenter {

        fun requestData(context: Context, type: String)
    }

    interface IView {
        fun endRefresh(list: List<ResConsumeStandardVO>)

        fun requestFail(message: String?)
    }
}
