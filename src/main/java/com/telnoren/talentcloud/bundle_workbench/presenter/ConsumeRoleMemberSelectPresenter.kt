/*
 * Serves a screen that picks role members and saves a consumption scope. requestRoleList asks for
 * the members of a tag, limited to member status 1, and passes a non-empty member list to
 * endRequestRoleList. updateScope sends a ConsumeScopeUpdateRequest built by the caller and
 * reports the server's errMsg through endupdateScope. The two calls share no state.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeRoleMemberSelectContract
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.RoleMembersRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ConsumeScopeUpdateResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.RoleMembersResponse

class ConsumeRoleMemberSelectPresenter(private val hostView: ConsumeRoleMemberSelectContract.IView)
    : ConsumeRoleMemberSelectContract.IPresenter {

    override fun updateScope(request: ConsumeScopeUpdateRequest) {
        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<ConsumeScopeUpdateResponse> {
                    override fun onSuccess(response: ConsumeScopeUpdateResponse?) {
                        // Success always reaches the view: a null response becomes an empty
                        // string, and otherwise the response's errMsg is passed on even though the
                        // call succeeded.
                        hostView.endupdateScope(if (response == null) "" else response.errMsg)
                    }

                    override fun onFail(excepiton: TinaException?) {
                        if (excepiton != null) {
                            hostView.requestFail(excepiton.errorMsg)
                        }
                    }

                }).request()
    }

    override fun requestRoleList(context: Context, tagId: String?, refresh: Boolean) {
        var request = RoleMembersRequest()
        // A null tagId leaves the request's default tagId in place.
        if (tagId != null) {
            request.tagId = tagId
        }
        // The status filter is sent as a list that holds only the value 1.
        var status: ArrayList<Int> = ArrayList()
        status.add(1)
        request.memberStatus = status

        Tina.build().call(request)
                .callBack(object : TinaSingleCallBack<RoleMembersResponse> {
                    override fun onSuccess(response: RoleMembersResponse?) {
                        // A null body, a null member list and an empty list all count as no data
                        // and go to requestFail with a fixed message, so the view sees an empty
                        // result the same way it sees a failure.
                        if (response?.data != null
                                && response.data!!.members != null && response.data!!.members!!.size > 0) {
                            hostView.endRequestRoleList(response.data!!.members!!)
                        } else {
                            hostView.requestFail("没有数据")
                        }
                    }

                    override fun onFail(excepiton: TinaException?) {
                        // A failure with no exception object is not reported.
                        if (excepiton != null) {
                            hostView.requestFail(excepiton.errorMsg)
                        }
                    }

                }).request()
    }
}
