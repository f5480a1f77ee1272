/*
 * Holds the fields for adding one employee and is tied to the manage/addEmployee path by its Post
 * annotation. Every field starts as null and stays null unless the caller sets it.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import java.util.Date

@Post("manage/addEmployee")
class AddEmployeeRequest : ZbjTinaBaseRequest() {

    var memberName: String? = null
    var memberMobile: String? = null
    var memberEmail: String? = null
    var memberStatus: Int? = null
    var tagIds: List<Int>? = null
    var nodeId: Int? = null
    var nodeName: String? = null
    var ageInfo: Date? = null

    var consumes: List<ConsumeTypePermissionVO>? = null
}
