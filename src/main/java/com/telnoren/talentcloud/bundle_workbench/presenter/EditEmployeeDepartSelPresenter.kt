/*
 * Loads the organisation tree for an employee's department picker. It reports the organisation id,
 * its name and the findNodeAndUpdate result for nodeId to the hostView. The tree cached under
 * "EMPLOEE" is used unless isRefresh is true or nothing is cached. In that case the tree is
 * fetched through Tina, reported, and then written back under the same key.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.EditEmployeeDepartSelContract
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeTreeRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeTreeResponse
import com.telnoren.talentcloud.bundle_workbench.presenter.CommonPresenter.Companion.findNodeAndUpdate

class EditEmployeeDepartSelPresenter(private val hostView: EditEmployeeDepartSelContract.IView) : EditEmployeeDepartSelContract.IPresenter {

    override fun requestEmployeeTree(context: Context, nodeId: String?, isRefresh: Boolean) {
        val employeeTree = EmployeeCache.getInstance(context)?.getObject("EMPLOEE", EmployeeTreeInfo::class.java)
        // When isRefresh is true the tree is always fetched, even if one is cached.
        if (isRefresh || employeeTree == null) {
            val request = EmployeeTreeRequest()
            Tina.build().call(request)
                    .callBack(object : TinaSingleCallBack<EmployeeTreeResponse> {

                        override fun onSuccess(response: EmployeeTreeResponse?) {
                            response?.run {
                                if (data != null) {
                                    // organizeId, organizationName and rootNode are each forced
                                    // with !!, so the response must supply all three.
                                    hostView.endRequestEmployeeTree(data!!.organizeId!!, data!!.organizationName!!
                                            , findNodeAndUpdate(nodeId, data!!.rootNode!!))
                                    EmployeeCache.getInstance(context).putObject("EMPLOEE", data)
                                }
                            }
                        }

                        override fun onFail(excepiton: TinaException?) {
                            // Unlike the department presenters' tree loaders, this one gives the
                            // view no callback when the exception is null.
                            excepiton?.run {
                                hostView.requestFail(errorMsg)
                            }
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
