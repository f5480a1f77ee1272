/*
 * Handles an employee's permission screen with three independent Tina requests: fetching the
 * permissions for a userId, submitting an edit, and adding a new employee. Each request reports to
 * the hostView, and failures go to requestFail. The edit and add paths both hand the reply's
 * errMsg to the view as their result, whatever that text contains.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.EditEmployeePermissionContract
import com.telnoren.talentcloud.bundle_workbench.model.request.AddEmployeeRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EditEmployeeRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeePermissionRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.AddEmployeeResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EditEmployeeResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeePermissionResponse

class EditEmployeePermissionPresenter(private val hostView: EditEmployeePermissionContract.IView) : EditEmployeePermissionContract.IPresenter {

    override fun requestPermission(userId: String?) {
        val request = EmployeePermissionRequest()
        request.userId = userId
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<EmployeePermissionResponse> {

                    override fun onSuccess(response: EmployeePermissionResponse) {
                        // Non-null data goes to endRequestPermission. Null data goes to
                        // requestFail with a fixed no-data message.
                        if (response.data != null) {
                            hostView.endRequestPermission(response.data)
                        } else {
                            hostView.requestFail("没有数据返回")
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        excepiton?.run {
                            hostView.requestFail(errorMsg)
                        }
                    }

                }).request()
    }

    override fun requestEditEmployee(request: EditEmployeeRequest) {
        Tina.build()
                .call(request)
                .callBack(object : TinaSingleCallBack<EditEmployeeResponse> {

                    override fun onSuccess(response: EditEmployeeResponse) {
                        // No success flag is checked here. errMsg is the only value passed on, so
                        // the view decides what it means.
                        hostView.endRequestEditEmployee(response.errMsg)
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // A null exception still reaches the view, as an empty message.
                        hostView.requestFail(if (excepiton == null) "" else excepiton.errorMsg)
                    }

                })
                .request()
    }

    override fun requestAddEmployee(request: AddEmployeeRequest) {
        Tina.build()
                .call(request)
                .callBack(object : TinaSingleCallBack<AddEmployeeResponse> {
                    override fun onSuccess(response: AddEmployeeResponse) {
                        // As with editing, only errMsg is forwarded, whatever the outcome of the
                        // request.
                        hostView.endRequestAddEmployee(response.errMsg)
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // Unlike requestEditEmployee, a null exception here produces no callback
                        // to the view.
                        excepiton?.run {
                            hostView.requestFail(errorMsg)
                        }
                    }

                })
                .request()
    }
}
