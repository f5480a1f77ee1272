/*
 * Wraps a single ApprovalRecordVO in a nullable data field on top of ZbjTinaBaseResponse, so
 * readers must handle data being null.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ApprovalDetailResponse : ZbjTinaBaseResponse() {
    var data: ApprovalRecordVO? = null
}
