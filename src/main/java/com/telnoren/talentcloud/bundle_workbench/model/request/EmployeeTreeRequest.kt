/*
 * Requests the department and employee nodes for nodeId from manage/getDepartmentAndEmployeeNodes.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getDepartmentAndEmployeeNodes")
class EmployeeTreeRequest : ZbjTinaBaseRequest(){
    var nodeId:String? = null
}
