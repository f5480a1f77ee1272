/*
 * Backs a department-selection screen by sending two kinds of request through Tina and reporting
 * each outcome to the hostView. updateScope sends an ApprovalScopeUpdateRequest and answers every
 * successful reply with a fixed message. requestEmployeeTree serves the organisation tree from
 * EmployeeCache under the key "EMPLOEE" unless a refresh is asked for or nothing is cached. In
 * that case it fetches the tree and writes it back to the same key. Either way the view receives
 * the organisation id, its name and the result of findNodeAndUpdate for the given nodeId.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.DepartmentSelectContract
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeTreeRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalScopeUpdateResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeTreeResponse
import com.telnoren.talentcloud.bundle_workbench.presenter.CommonPresenter.Companion.findNodeAndUpdate

/**
 * 部门选择
 */
class DepartmentSelectPresenter(private val hostView: DepartmentSelectContract.IView) : DepartmentSelectContract.IPresenter {

    override fun updateScope(request: ApprovalScopeUpdateRequest) {
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ApprovalScopeUpdateResponse> {

                    // Every success, including a null response, produces the same fixed message,
                    // because the response body is never read.
                    override fun onSuccess(response: ApprovalScopeUpdateResponse?) {
                        hostView.endupdateScope(("添加成功"))
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // A null exception produces no callback, so the view only hears of
                        // failures that carry an exception.
                        excepiton?.run {
                            hostView.requestFail(errorMsg)
                        }
                    }

                }).request()
    }


    override fun requestEmployeeTree(context: Context, nodeId: String?, isRefresh: Boolean) {
        // This is null when nothing is cached yet or getInstance yields null, and that forces the
        // network branch below.
        val employeeTree = EmployeeCache.getInstance(context)?.getObject("EMPLOEE", EmployeeTreeInfo::class.java)
        // isRefresh takes priority over the cache: when it is true, any cached tree is ignored and
        // a fresh request is sent.
        if (isRefresh || employeeTree == null) {
            val request = EmployeeTreeRequest()
            Tina.build().call(request)
                    .callBack(object : TinaSingleCallBack<EmployeeTreeResponse> {

                        override fun onSuccess(response: EmployeeTreeResponse?) {
                            response?.run {
                                if (data != null) {
                                    // organizeId, organizationName and rootNode are each forced
                                    // with !!, so the response must supply all three.
                                    hostView.endRequestEmployeeTree(data!!.organizeId!!, data!!.organizationName!!,
                                            findNodeAndUpdate(nodeId, data!!.rootNode!!))
                                    // The cache is written only after the view has received the
                                    // tree. A response with null data leaves both the cache and
                                    // the view untouched.
                                    EmployeeCache.getInstance(context).putObject("EMPLOEE", data)
                                }
                            }
                        }

                        override fun onFail(excepiton: TinaException?) {
                            // Unlike updateScope, a null exception still reaches the view here, as
                            // an empty message.
                            hostView.requestFail(if (excepiton == null) "" else excepiton.errorMsg)
                        }

                    }).request()
        } else if (employeeTree is EmployeeTreeInfo) {
            // On the cached path no request is made, and the same three fields must be non-null as
            // on the network path.
            hostView.endRequestEmployeeTree(employeeTree.organizeId!!, employeeTree.organizationName!!
                    , findNodeAndUpdate(nodeId, employeeTree.rootNode!!))
        }
    }
}
