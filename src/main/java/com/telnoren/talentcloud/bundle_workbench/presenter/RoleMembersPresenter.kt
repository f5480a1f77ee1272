/*
 * Builds a role-members request that filters on member status and, when given, a tag id, then
 * sends it through Tina and routes the result to the host view. A non-empty member list goes to
 * endRequestRoleList, while a missing or empty list goes to requestFail with a fixed no-data
 * message.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.RoleMembersContract
import com.telnoren.talentcloud.bundle_workbench.model.request.RoleMembersRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.RoleMembersResponse

class RoleMembersPresenter(private val hostView: RoleMembersContract.IView) {
    /**
     * @param tagId only sent with the request when not null
     */
    fun requestRoleList(context: Context, tagId: String?, refresh: Boolean) {
        val request = RoleMembersRequest()
        if (tagId != null)
            request.tagId = tagId
        // The status filter always holds exactly one value, 1, whatever the caller passes.
        val statusList: MutableList<Int> = ArrayList<Int>()
        statusList.add(1)
        request.memberStatus = statusList
        Tina.build().call(request).callBack(object: TinaSingleCallBack<RoleMembersResponse> {
            override fun onSuccess(response: RoleMembersResponse?) {
                // Both data and members must be non-null and members must hold at least one entry;
                // an empty list is reported as a failure, not as an empty result.
                if (response?.data?.members != null && response.data!!.members!!.size > 0) {
                    hostView.endRequestRoleList(response.data!!.members!!)
                } else {
                    hostView.requestFail("没有数据")
                }
            }

            override fun onFail(excepiton: TinaException?) {
                // When the exception is null, neither view callback is invoked.
                if (excepiton != null) {
                    hostView.requestFail(excepiton.errorMsg)
                }
            }
        }).request()
    }
}
