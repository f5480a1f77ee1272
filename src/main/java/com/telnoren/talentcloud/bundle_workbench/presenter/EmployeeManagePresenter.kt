/*
 * Provides the organisation employee tree to the employee-management view, preferring the copy
 * kept in EmployeeCache under the key EMPLOEE. A network request is made only when the caller asks
 * for a refresh or nothing is cached. A successful response is shown and then written back to the
 * cache, so later calls without refresh reuse it. In both paths the root node goes through
 * CommonPresenter.findNodeAndUpdate with the requested node id before it reaches the view.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.EmployeeManageContract
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeTreeRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeTreeResponse

/**
 * desc   :员工管理
 */
 class EmployeeManagePresenter (private val hostView: EmployeeManageContract.IView) :
    EmployeeManageContract.IPresenter{

    override fun requestEmployeeTree(context: Context,nodeId: String?,isRefresh:Boolean) {
        // The cache is read even when isRefresh is true; its value is only used when no refresh is
        // needed.
        val employeeTreeInfo = EmployeeCache.getInstance(context).getObject("EMPLOEE",EmployeeTreeInfo::class.java)
        //需要刷新或没有缓存时请求网络，否则使用缓存
        if (isRefresh||employeeTreeInfo==null) {
            val request = EmployeeTreeRequest()
            Tina.build()
                .call(request)
                .callBack(object : TinaSingleCallBack<EmployeeTreeResponse> {
                    override fun onSuccess(response: EmployeeTreeResponse?) {
                        when {
                            // A null response or null data is ignored without telling the view,
                            // because the when has no else branch.
                            response?.data != null -> {
                                response.data?.apply {
                                    // organizeId, organizationName and rootNode must all be
                                    // present, since the non-null assertions throw otherwise, and
                                    // then the cache write below is skipped.
                                    hostView.endRequestEmployeeTree(organizeId!!, organizationName!!,
                                        CommonPresenter.findNodeAndUpdate(nodeId, rootNode!!)
                                    )
                                    // The cache is written only after the view call returns, so an
                                    // exception while the view updates leaves the old cache in
                                    // place.
                                    EmployeeCache.getInstance(context).putObject("EMPLOEE",response.data)
                                }

                            }
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        excepiton?.apply {
                            hostView.requestFail(getErrorMsg())
                        }
                    }

                }).request()
        }else {
            // On the cached path the same three fields are asserted non-null and no request is
            // sent.
            if (employeeTreeInfo is EmployeeTreeInfo) {
                hostView.endRequestEmployeeTree(employeeTreeInfo!!.organizeId!!,employeeTreeInfo!!.organizationName!!,
                    CommonPresenter.findNodeAndUpdate(nodeId, employeeTreeInfo?.rootNode!!))
            }
        }
    }
}
