/*
 * Fetches one employee's consume permissions from manage/getEmployeeConsumePermission by userId.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getEmployeeConsumePermission")
class EmployeePermissionRequest : ZbjTinaBaseRequest() {
    var userId: String? = null
}
