/*
 * Lists the next approvers with their role name and whether another approval step follows.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class NextApprovalUserVO {
    var approvalUsers: List<ApprovalUserVO>? = null
    var roleName: String? = null
    var hasNext: Boolean? = null
}
