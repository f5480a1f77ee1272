/*
 * Holds a nullable list of ApprovalRecordVO as data, whereas ApprovalDetailResponse holds the same
 * VO as a single object.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ApprovalListResponse : ZbjTinaBaseResponse() {
    var data: List<ApprovalRecordVO>? = null
}
