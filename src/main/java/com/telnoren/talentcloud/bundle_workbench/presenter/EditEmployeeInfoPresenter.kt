/*
 * Fetches one employee's base information by userId through Tina and passes either the data or an
 * error message to the hostView.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.EditEmployeeInfoContract
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeBaseInfoRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeBaseInfoResponse

class EditEmployeeInfoPresenter(private val hostView: EditEmployeeInfoContract.IView) : EditEmployeeInfoContract.IPresenter {


    override fun requestBaseInfo(userId: String?) {
        val request = EmployeeBaseInfoRequest()
        // userId may be null. It is set on the request as given, and the presenter does no check
        // of its own.
        request.userId = userId
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<EmployeeBaseInfoResponse> {

                    // The response parameter is declared non-null here. A reply whose data is null
                    // is reported through requestFail with a fixed no-data message.
                    override fun onSuccess(response: EmployeeBaseInfoResponse) {
                        if (response.data != null) {
                            hostView.endRequestEmployeeBaseInfo(response.data!!)
                        } else {
                            hostView.requestFail("没有数据返回")
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // A null exception produces no callback to the view.
                        excepiton?.run {
                            hostView.requestFail(errorMsg)
                        }
                    }

                }).request()
    }

}
