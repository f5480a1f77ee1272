package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

/**
 * 审批规则列表请求: the enterprise's approval rules, answered by ApprovalRuleListResponse.
 */
@Post("manage/getApprovalList")
class ApprovalRuleListRequest : ZbjTinaBaseRequest()
