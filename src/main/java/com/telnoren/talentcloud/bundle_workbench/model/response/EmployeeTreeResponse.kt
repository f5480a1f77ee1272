/*
 * Wraps one nullable EmployeeTreeInfo object as data, a single value rather than a list, over
 * ZbjTinaBaseResponse.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class EmployeeTreeResponse : ZbjTinaBaseResponse() {
    var data: EmployeeTreeInfo? = null
}
