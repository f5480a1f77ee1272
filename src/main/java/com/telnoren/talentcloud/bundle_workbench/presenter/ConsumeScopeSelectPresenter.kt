/*
 * Updates a consumption scope and supplies the employee organisation tree, preferring a cached
 * copy. requestEmployeeTree reads the tree stored under "EMPLOEE" and only goes to the network
 * when isRefresh is set or nothing is cached. Either way, endRequestEmployeeTree receives the
 * organisation id, the name, and the result of CommonPresenter.findNodeAndUpdate for nodeId and
 * the root node. A fetched tree replaces the cached one, and DepartManagerPresenter uses the same
 * key.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeScopeSelectContract
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeTreeRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ConsumeScopeUpdateResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeTreeResponse

class ConsumeScopeSelectPresenter(private val hostView: ConsumeScopeSelectContract.IView) :
        ConsumeScopeSelectContract.IPresenter {
    override fun updateScope(request: ConsumeScopeUpdateRequest) {
        Tina.build().call(request).callBack(object : TinaSingleCallBack<ConsumeScopeUpdateResponse> {
            // The view always gets the same fixed success text, whatever the response holds, even
            // when it is null.
            override fun onSuccess(response: ConsumeScopeUpdateResponse?) {
                hostView.endupdateScope("修改成功")
            }

            override fun onFail(excepiton: TinaException?) {
                if (excepiton != null) {
                    hostView.requestFail(excepiton.getErrorMsg())
                }
            }
        }).request()
    }

    override fun requestEmployeeTree(context: Context, nodeId: String?, isRefresh: Boolean) {
        val employeeTreeInfo = EmployeeCache.getInstance(context).getObject("EMPLOEE", EmployeeTreeInfo::class.java)
        // Example: isRefresh false with a cached tree skips the request; isRefresh true, or no
        // cached tree, always fetches.
        if (isRefresh || employeeTreeInfo == null) {
            Tina.build().call(EmployeeTreeRequest())
                    .callBack(object : TinaSingleCallBack<EmployeeTreeResponse> {
                        override fun onSuccess(response: EmployeeTreeResponse?) {
                            response?.data?.let {
                                hostView.endRequestEmployeeTree(it.organizeId!!, it.organizationName!!, CommonPresenter.findNodeAndUpdate(nodeId, it.rootNode!!))
                                // The cache is written after the view has been updated, so the
                                // next non-refresh call reuses this tree.
                                EmployeeCache.getInstance(context).putObject("EMPLOEE", it)
                            }
                        }

                        override fun onFail(excepiton: TinaException?) {
                            hostView.requestFail(excepiton?.errorMsg ?: "")
                        }
                    }).request()
        } else {
            (employeeTreeInfo as? EmployeeTreeInfo)?.let {
                hostView.endRequestEmployeeTree(it.organizeId!!, it.organizationName!!, CommonPresenter.findNodeAndUpdate(nodeId, it.rootNode!!))
            }
        }
    }
}
