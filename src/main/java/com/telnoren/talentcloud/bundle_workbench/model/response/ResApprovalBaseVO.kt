/*
 * Holds one approval rule's fields, and deptNum is a separately stored count, not computed from
 * the departments list.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.telnoren.talentcloud.bundle_workbench.model.BaseDepartmentVO

class ResApprovalBaseVO {
    var approvalId: String? = null

    // 规则名称
    var approvalName: String? = null

    // 生效部门条目数
    var deptNum: Int = 0

    // 生效部门列表
    var departments: List<BaseDepartmentVO>? = null

    // 审批类型 1 费用审核
    var approvalType: Int = 0

    var companyId: String? = null

    /**
     * Both timestamps are nullable Longs.
     */
    var createTime: Long? = null
    var updateTime: Long? = null
}
