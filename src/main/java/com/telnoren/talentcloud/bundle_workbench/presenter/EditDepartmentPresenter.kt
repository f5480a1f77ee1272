/*
 * Drives an edit-department screen with three Tina requests, and each outcome goes to the
 * hostView. getDepartmentManage looks up one node's details by id. updateDepartment submits an
 * EditDepartmentRequest and turns the reply into a message. requestEmployeeTree serves the
 * organisation tree from EmployeeCache or the network. The tree path uses the same "EMPLOEE" key
 * as the other tree-loading presenters, so a tree fetched on any of those screens is reused here
 * until a refresh is requested. The presenter holds no state besides hostView, so the three calls
 * can be made in any order.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context
import android.text.TextUtils

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.EditDepartmentContract
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.request.DepartmentManageRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EditDepartmentRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeTreeRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.DepartmentManageResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EditDepartmentResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeTreeResponse
import com.telnoren.talentcloud.bundle_workbench.presenter.CommonPresenter.Companion.findNodeAndUpdate

class EditDepartmentPresenter(private val hostView: EditDepartmentContract.IView) : EditDepartmentContract.IPresenter {


    override fun getDepartmentManage(nodeId: String) {
        // An empty nodeId sends no request and gives the view no callback at all.
        if (!TextUtils.isEmpty(nodeId)) {
            val request = DepartmentManageRequest()
            request.nodeId = nodeId
            Tina.build().call(request)
                    .callBack(object : TinaSingleCallBack<DepartmentManageResponse> {

                        override fun onSuccess(response: DepartmentManageResponse?) {
                            if (response != null) {
                                // response.data is passed on unchanged, so the view may receive
                                // null when the reply carries no data.
                                hostView.endRequestDepartmentManage(response.data)
                            } else {
                                // A null response goes through requestFail with a fixed no-data
                                // message, not through endRequestDepartmentManage.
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
    }

    override fun updateDepartment(request: EditDepartmentRequest) {
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<EditDepartmentResponse> {

                    override fun onSuccess(response: EditDepartmentResponse?) {
                        // Every reply is reported through endUpdateDepartment, in one of three
                        // ways. A null response gives null. An isSuccess reply gives a fixed
                        // success message. Any other reply passes response.data as the message, so
                        // an unsuccessful reply whose data holds a text shows that text.
                        if (response == null) {
                            hostView.endUpdateDepartment(null)
                        } else if (response.isSuccess) {
                            hostView.endUpdateDepartment("修改成功")
                        } else {
                            hostView.endUpdateDepartment(response.data)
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

    override fun requestEmployeeTree(context: Context, nodeId: String?, isRefresh: Boolean) {
        val employeeTree = EmployeeCache.getInstance(context)?.getObject("EMPLOEE", EmployeeTreeInfo::class.java)
        // The tree is fetched when a refresh is requested or nothing is cached; otherwise the
        // cached tree is used and no request is sent.
        if (isRefresh || employeeTree == null) {
            val request = EmployeeTreeRequest()
            Tina.build().call(request)
                    .callBack(object : TinaSingleCallBack<EmployeeTreeResponse> {

                        override fun onSuccess(response: EmployeeTreeResponse?) {
                            response?.run {
                                if (data != null) {
                                    // All three fields are forced with !!, so the response must
                                    // supply organizeId, organizationName and rootNode.
                                    hostView.endRequestEmployeeTree(data!!.organizeId!!, data!!.organizationName!!
                                            , findNodeAndUpdate(nodeId, data!!.rootNode!!))
                                    // The view is updated before the cache is written. Null data
                                    // leaves the cached tree as it was.
                                    EmployeeCache.getInstance(context).putObject("EMPLOEE", data)
                                }
                            }
                        }

                        override fun onFail(excepiton: TinaException?) {
                            // A null exception still reaches the view, as an empty message.
                            hostView.requestFail(if (excepiton == null) "" else excepiton.errorMsg)
                        }

                    }).request()
        } else if (employeeTree is EmployeeTreeInfo) {
            // On the cached path there is no network call, and the same three fields must be
            // non-null.
            hostView.endRequestEmployeeTree(employeeTree.organizeId!!, employeeTree.organizationName!!
                    , findNodeAndUpdate(nodeId, employeeTree.rootNode!!))
        }
    }
}
