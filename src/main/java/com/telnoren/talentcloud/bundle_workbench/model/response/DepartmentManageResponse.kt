/*
 * Holds a single nullable DepartmentManageInfo in data, which defaults to null, so readers must
 * null-check it before use.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.DepartmentManageInfo
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class DepartmentManageResponse : ZbjTinaBaseResponse() {
    var data: DepartmentManageInfo? = null
}
