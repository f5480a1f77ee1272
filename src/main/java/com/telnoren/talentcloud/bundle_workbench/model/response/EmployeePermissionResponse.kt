/*
 * Holds a nullable list of ConsumeTypePermissionVO as data, and that VO comes from the
 * model.request package, not the response package.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class EmployeePermissionResponse : ZbjTinaBaseResponse() {
    var data: List<ConsumeTypePermissionVO>? = null
}
