/*
 * Supplies the employee organisation tree for department management, using the tree cached under
 * "EMPLOEE" unless isRefresh is set or the cache is empty. A fetched tree goes to
 * endRequestEmployeeTree with the organisation id, the name and the result of
 * CommonPresenter.findNodeAndUpdate for nodeId. It is then written back to the cache, which
 * ConsumeScopeSelectPresenter shares under the same key.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.DepartManagerContract
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeTreeRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeTreeResponse

class DepartManagerPresenter(private val hostView : DepartManagerContract.IView) : DepartManagerContract.IPresenter {

    override fun requestEmployeeTree(context: Context, nodeId: String?, isRefresh: Boolean) {
        val employeeTreeInfo = EmployeeCache.getInstance(context).getObject("EMPLOEE", EmployeeTreeInfo::class.java)
        // A refresh bypasses the cache but does not clear it; the cached tree stays until a
        // successful response overwrites it.
        if(isRefresh || employeeTreeInfo == null){
            Tina.build().call(EmployeeTreeRequest())
                    .callBack(object : TinaSingleCallBack<EmployeeTreeResponse> {
                        override fun onSuccess(response: EmployeeTreeResponse?) {
                            response?.data?.let {
                                hostView.endRequestEmployeeTree(it.organizeId!!, it.organizationName!!, CommonPresenter.findNodeAndUpdate(nodeId, it.rootNode!!))
                                EmployeeCache.getInstance(context).putObject("EMPLOEE", it)
                            }
                        }

                        override fun onFail(excepiton: TinaException?) {
                            // Unlike ConsumeScopeSelectPresenter, which reports an empty message,
                            // a null exception here produces no requestFail call.
                            excepiton?.let { hostView.requestFail(it.getErrorMsg()) }
                        }
                    }).request()
        }else{
            (employeeTreeInfo as? EmployeeTreeInfo)?.let {
                hostView.endRequestEmployeeTree(it.organizeId!!, it.organizationName!!, CommonPresenter.findNodeAndUpdate(nodeId, it.rootNode!!))
            }
        }
    }
}
