/*
 * Fetches the role list, flattens its default and custom role groups into one list for the
 * role-management view, and saves the raw result in EmployeeCache under the key ROLE. Each real
 * role is marked with showType 1. When isAdd is false, a header entry with showType 0 is inserted
 * before each group, so the list carries section titles. The view receives the list before the
 * cache write happens.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.RoleManageContract
import com.telnoren.talentcloud.bundle_workbench.model.ResQueryTagsAndCountVO
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm
import com.telnoren.talentcloud.bundle_workbench.model.request.RoleListRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.RoleListResponse

/**
 * desc   :角色管理
 */
 class RoleManagePresenter (private val hostView: RoleManageContract.IView) :
    RoleManageContract.IPresenter{

    override fun requestData(context: Context, isAdd: Boolean, isRefresh: Boolean) {
        Tina.build()
            .call(RoleListRequest())
            .callBack(object : TinaSingleCallBack<RoleListResponse> {
                override fun onSuccess(response: RoleListResponse?) {
                    if (response?.data != null) {
                        // These casts assume that data, defaultForms and customForms are all
                        // non-null; a null group makes the cast throw.
                        val role = response.data as ResQueryTagsAndCountVO
                        val deflault = role.defaultForms  as List<ResTagsForm>
                        val custom = role.customForms  as List<ResTagsForm>
                        // Example: with two default roles d1 and d2, one custom role c1 and isAdd
                        // false, the list is [default header, d1, d2, custom header, c1], which is
                        // five entries; with isAdd true it is [d1, d2, c1].
                        val roleList = ArrayList<ResTagsForm>()
                        if (!isAdd) {
                            val tag = ResTagsForm()
                            tag.roleName = "默认角色"
                            tag.showType = 0
                            roleList.add(tag)
                        }
                        for (item in deflault) {
                            // showType is written onto the response objects themselves, so the
                            // cached role object carries these values too.
                            item.showType = 1
                            roleList.add(item)
                        }
                        if (!isAdd) {
                            val tag = ResTagsForm()
                            tag.roleName = "自定义角色"
                            tag.showType = 0
                            roleList.add(tag)
                        }
                        for (item in custom) {
                            item.showType = 1
                            roleList.add(item)
                        }

                        hostView.endRefresh(roleList)
                        // The cached object is the original response data, not the flattened list
                        // with its headers.
                        EmployeeCache.getInstance(context).putObject("ROLE", role)
                    }

                }

                override fun onFail(excepiton: TinaException?) {
                    // A null exception produces no callback.
                    if (excepiton != null) {
                        hostView.requestFail(excepiton.errorMsg)
                    }
                }

            }).request()
    }

}
