package com.telnoren.talentcloud.bundle_workbench.model.response

/**
 * sort starts at 1, so a value of 0 means it was never set.
 */
class ResApprovalFlowVO {
    // 审批环节ID
    var approvalFlowId: String? = null

    var approvalId: String? = null

    // 环节 排序 由1开始
    var sort: Int = 0

    // 审批用户类型 1 系统限定 2 用户指定
    var approvalUserType: Int = 0

    // 审批用户ID
    var approvalUserId: String? = null

    // 审批用户名称
    var userName: String? = null
}
