/*
 * Pages through approvals at approval/queryApproval, filtered by queryType, userId and state.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalStatus
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

/**
 * 审批列表请求
 */
@Post("approval/queryApproval")
class ApprovalListRequest : ZbjTinaBaseRequest() {
    var queryType: Int? = null
    var userId: String? = null

    /**
     * Defaults to the ON_GOING status value when the caller does not set it.
     */
    var state = ApprovalStatus.ON_GOING.statu
    /**
     * Starts on page 1 with 20 rows per page unless the caller changes these.
     */
    var currentPage = 1
    var pageSize = 20
}
