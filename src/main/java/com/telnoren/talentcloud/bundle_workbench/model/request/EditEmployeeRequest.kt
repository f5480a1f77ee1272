/*
 * Mirrors AddEmployeeRequest for manage/editEmployee and adds memberId to name the employee. Here
 * tagIds and nodeId are Strings, while the add request uses Int.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import java.util.Date

@Post("manage/editEmployee")
class EditEmployeeRequest : ZbjTinaBaseRequest() {

    var memberId: String? = null
    var memberName: String? = null
    var memberMobile: String? = null
    var memberEmail: String? = null
    var memberStatus: Int? = null
    var tagIds: List<String>? = null
    var nodeId: String? = null
    var nodeName: String? = null
    var ageInfo: Date? = null
    var consumes: List<ConsumeTypePermissionVO>? = null
}
