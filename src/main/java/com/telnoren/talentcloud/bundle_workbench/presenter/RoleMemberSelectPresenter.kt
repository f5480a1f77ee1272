/*
 * Drives role member selection. It loads the employee tree through the same cache-or-network steps
 * as the employee-management presenter, and it turns a final selection into add and remove
 * requests. updateRoleMembers compares the selection with the member list held in RoleMemberCache.
 * It sends one add request for newly chosen ids and one remove request for dropped ids, and skips
 * either request when its list is empty. Each request that succeeds passes the server message to
 * endupdateRoleMembers, so the view may receive that callback zero, one or two times per update.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.content.Context

import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.cache.RoleMemberCache
import com.telnoren.talentcloud.bundle_workbench.contract.RoleMemberSelectContract
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.request.AddUserToRoleRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.EmployeeTreeRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.RemoveRoleMemberRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.AddRoleMemberResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.EmployeeTreeResponse
import com.telnoren.talentcloud.bundle_workbench.model.response.RemoveRoleMemberResponse

/**
 * desc   :角色员工管理
 */
 class RoleMemberSelectPresenter (private val hostView: RoleMemberSelectContract.IView) :
    RoleMemberSelectContract.IPresenter{

    /**
     * Reads and writes the same EMPLOEE cache key as EmployeeManagePresenter. A null response or
     * data is ignored, and missing organisation fields make the non-null assertions throw.
     */
    override fun requestEmployeeTree(context: Context,nodeId: String?,isRefresh:Boolean) {
        val employeeTreeInfo = EmployeeCache.getInstance(context).getObject("EMPLOEE",EmployeeTreeInfo::class.java)
        //需要刷新或没有缓存时请求网络，否则使用缓存
        if (isRefresh||employeeTreeInfo==null) {
            val request = EmployeeTreeRequest()
            Tina.build()
                .call(request)
                .callBack(object : TinaSingleCallBack<EmployeeTreeResponse> {
                    override fun onSuccess(response: EmployeeTreeResponse?) {
                        when {
                            response?.data != null -> {
                                response.data?.apply {
                                    hostView.endRequestEmployeeTree(organizeId!!, organizationName!!,
                                        CommonPresenter.findNodeAndUpdate(nodeId, rootNode!!)
                                    )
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
            if (employeeTreeInfo is EmployeeTreeInfo) {
                hostView.endRequestEmployeeTree(employeeTreeInfo!!.organizeId!!,employeeTreeInfo!!.organizationName!!, CommonPresenter.findNodeAndUpdate(nodeId, employeeTreeInfo?.rootNode!!))
            }
        }
    }

    //与缓存中的旧成员列表对比，分别新增和移除成员
    override fun updateRoleMembers(tagId: String?, memberIdList: ArrayList<String>) {
        // The old member list comes from RoleMemberCache and is only read here, never changed.
        val instance = RoleMemberCache.getInstance()
        val memberListOld = instance.memberList
        val addIdList = java.util.ArrayList<String>()
        // Example: old [a, b, c] and new [b, c, d] give add [d] and delete [a]; ids found in both
        // lists produce no request. Because of contains, each pass costs time proportional to the
        // product of the two list sizes.
        memberIdList.forEach {
            if (!memberListOld.contains(it)) {
                addIdList.add(it)
            }
        }
        // The add request is sent before the delete list is built; the two requests are
        // independent and each one reports back on its own.
        addRoleMembers(tagId,addIdList)
        val deleteIdList = java.util.ArrayList<String>()
        memberListOld.forEach {
            if (!memberIdList.contains(it)) {
                deleteIdList.add(it)
            }
        }
        deleteRoleMembers(tagId,deleteIdList)
    }

    fun deleteRoleMembers(tagId:String?,selectedList: List<String>) {
        // An empty list returns early, so no request is sent and no view callback fires.
        if (selectedList.size == 0) {
            return
        }
        val request = RemoveRoleMemberRequest()
        request.userIds=selectedList
        request.tagId=tagId
        Tina.build()
            .call(request)
            .callBack(object : TinaSingleCallBack<RemoveRoleMemberResponse> {
                override fun onSuccess(response: RemoveRoleMemberResponse) {
                    hostView.endupdateRoleMembers(response.errMsg)
                }

                override fun onFail(excepiton: TinaException?) {
                    // Unlike the add path, a null exception still reports a failure here, with an
                    // empty message.
                    hostView.requestFail(excepiton?.errorMsg?:"")
                }

            }).request()
    }


    fun addRoleMembers(tagId:String?,selectedList: List<String>) {
        // An empty add list likewise returns early without a request.
        if (selectedList.size == 0) {
            return
        }
        val request = AddUserToRoleRequest()
        request.userIds=selectedList
        request.tagId=tagId
        Tina.build()
            .call(request)
            .callBack(object : TinaSingleCallBack<AddRoleMemberResponse> {
                override fun onSuccess(response: AddRoleMemberResponse) {
                   // The server's errMsg is passed on as the completion message.
                   hostView.endupdateRoleMembers(response.errMsg)
                }

                override fun onFail(excepiton: TinaException?) {
                    // A null exception produces no callback here.
                    excepiton?.apply {
                        hostView.requestFail(getErrorMsg())
                    }
                }

            }).request()
    }
}
