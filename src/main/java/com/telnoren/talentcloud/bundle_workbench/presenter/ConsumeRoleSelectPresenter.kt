/*
 * Loads the role list from the server and flattens it into one list for the view to show.
 * requestData sends a RoleListRequest. On success it copies the default forms and then the custom
 * forms into a new list, marking each with showType 1. Unless isAdd is set, a showType 0 header
 * row goes before each group. The view gets the list through endRefresh, then the response object
 * is cached under "ROLE". Failures reach requestFail, with an empty message when the exception has
 * no text.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeRoleSelectContract
import com.telnoren.talentcloud.bundle_workbench.model.ResQueryTagsAndCountVO
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm
import com.telnoren.talentcloud.bundle_workbench.model.request.RoleListRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.RoleListResponse

class ConsumeRoleSelectPresenter(private val hostView: ConsumeRoleSelectContract.IView) :
        ConsumeRoleSelectContract.IPresenter {
    override fun requestData(context: Context, isAdd: Boolean, isRefresh: Boolean) {
        Tina.build().call(RoleListRequest())
                .callBack(object : TinaSingleCallBack<RoleListResponse> {
                    override fun onSuccess(response: RoleListResponse?) {
                        if (response?.data != null) {
                            val tempList = response.data as ResQueryTagsAndCountVO
                            val deflault = tempList.defaultForms as List<ResTagsForm>
                            val custom = tempList.customForms as List<ResTagsForm>
                            // Example: with isAdd false, defaults [A, B] and customs [C] become
                            // header, A, B, header, C with showType 0, 1, 1, 0, 1; with isAdd true
                            // the result is just A, B, C.
                            val roleList = mutableListOf<ResTagsForm>()
                            if(!isAdd){
                                val data1 = ResTagsForm()
                                data1.roleName = "默认角色"
                                data1.showType = 0
                                roleList.add(data1)
                            }
                            deflault.forEach {
                                it.showType = 1
                                roleList.add(it)
                            }

                            if(!isAdd){
                                val data2 = ResTagsForm()
                                data2.roleName = "自定义角色"
                                data2.showType = 0
                                roleList.add(data2)
                            }
                            custom.forEach {
                                it.showType = 1
                                roleList.add(it)
                            }

                            hostView.endRefresh(roleList)
                            // The cache write runs after the view update and stores the whole
                            // response object, not the flattened list with headers; its forms
                            // already carry the showType 1 set above because they are the same
                            // objects.
                            EmployeeCache.getInstance(context).putObject("ROLE", tempList)
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        hostView.requestFail(excepiton?.errorMsg ?: "")
                    }
                }).request()
    }
}
