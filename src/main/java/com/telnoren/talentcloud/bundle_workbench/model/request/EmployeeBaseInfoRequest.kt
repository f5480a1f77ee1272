/*
 * Fetches one employee's base info from manage/getEmployeeBaseinfo by userId.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getEmployeeBaseinfo")
class EmployeeBaseInfoRequest : ZbjTinaBaseRequest() {
    var userId: String? = null
}
