/*
 * Carries a nullable list of BaseDepartmentVO as data, the same department type that
 * ResApprovalBaseVO keeps under departments.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.BaseDepartmentVO
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ApprovalRuleScopeResponse : ZbjTinaBaseResponse() {
    var data: List<BaseDepartmentVO>? = null
}
