/*
 * Loads an employee's base information and permissions through two separate requests, each keyed
 * by the user id the caller passes in. Both methods follow the same shape: build the request, send
 * it through Tina, then deliver non-null data to the method's own view callback, or report a
 * failure string. Neither request depends on the other, so the view may call them in any order or
 * call only one. Missing data and network errors both end in requestFail, so the view cannot tell
 * them apart.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.EmployeeInfoContract
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeBaseInfoRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeePermissionRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeBaseInfoResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeePermissionResponse

 class EmployeeInfoPresenter(private val hostView: EmployeeInfoContract.IView) : EmployeeInfoContract.IPresenter {

    override fun requestBaseInfo(userId: String?) {
        val request = EmployeeBaseInfoRequest()
        // The user id is passed through as given, including null; no check is made here.
        request.userId=userId
        Tina.build()
            .call(request)
            .callBack(object : TinaSingleCallBack<EmployeeBaseInfoResponse> {
                override fun onSuccess(response: EmployeeBaseInfoResponse) {
                    // A response with null data is treated as a failure and reported with a fixed
                    // message meaning that no data was returned.
                    when {
                        response.data != null -> {
                            hostView.endRequestEmployeeBaseInfo(response.data!!)
                        }
                        else -> {
                            hostView.requestFail("没有数据返回")
                        }
                    }
                }

                override fun onFail(excepiton: TinaException?) {
                    // A null exception produces no callback, so the view receives neither data nor
                    // an error.
                    excepiton?.apply {
                        hostView.requestFail(getErrorMsg())
                    }
                }

            }).request()
    }

    override fun requestPermission(userId: String?) {
        val request = EmployeePermissionRequest()
        request.userId=userId
        Tina.build()
            .call(request)
            .callBack(object : TinaSingleCallBack<EmployeePermissionResponse> {
                override fun onSuccess(response: EmployeePermissionResponse) {
                    when {
                        // Follows the same null-data rule as the base info request: missing data
                        // becomes a requestFail with the fixed message instead of a permission
                        // update.
                        response.data != null -> {
                            hostView.endRequestPermission(response.data!!)
                        }
                        else -> {
                            hostView.requestFail("没有数据返回")
                        }
                    }
                }

                override fun onFail(excepiton: TinaException?) {
                    excepiton?.apply {
                        hostView.requestFail(getErrorMsg())
                    }
                }

            }).request()
    }

}
