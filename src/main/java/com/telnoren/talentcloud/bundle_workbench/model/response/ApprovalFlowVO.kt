package com.telnoren.talentcloud.bundle_workbench.model.response

import java.util.Date

/**
 * Every field is nullable, so any one may be absent from a flow entry.
 */
class ApprovalFlowVO {
    var recordId: Int? = null //流水id

    var sort: Int? = null // 审核流转环节排序

    var userId: String? = null // 审核用户id

    var roleName: String? = null // 岗位

    var currentId: Int? = null // 审核人ID

    var userName: String? = null // 审核人名称

    var approvalType: Int? = null // 审核类型 1 加入团队 2费用 3提现 4服务单 5派单 6平台活动 7免密面单开通

    var state: Int? = null // 加入状态

    var approvalContent: String? = null // 审核内容

    var approvalMessage: String? = null // 留言

    var handleMessage: String? = null

    /**
     * This is a java.util.Date, unlike the Long timestamps in ResApprovalBaseVO.
     */
    var createTime: Date? = null
}
