/*
 * Fetches the consumption standard list for the edit-permission view and hands either the response
 * data or the exception's error message back to the host view.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.EditPermissionViewContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeStandardListRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ConsumeStandardListResponse

 class EditPermissionViewPresenter(private val hostView: EditPermissionViewContract.IView) :
    EditPermissionViewContract.IPresenter{

    override fun requestConsumeStand() {
        Tina.build()
            .call(ConsumeStandardListRequest())
            .callBack(object :TinaSingleCallBack<ConsumeStandardListResponse>{
                override fun onSuccess(response: ConsumeStandardListResponse?) {
                    // A null response is dropped silently, so the view gets neither data nor an
                    // error in that case.
                    if (response != null) {
                        hostView.endRequestConsumeStand(response.data)
                    }
                }

                // A failure is reported only when the exception object is non-null; the view
                // receives its error message text.
                override fun onFail(excepiton: TinaException?) {
                    if (excepiton != null) {
                        hostView.requestFail(excepiton.getErrorMsg())
                    }
                }

            }).request()
    }

}
