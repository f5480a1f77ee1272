/*
 * Gives the two approval decisions their integer codes, 1 and 2, as sent in approvalOrReject.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

enum class ApprovalOper(val type: Int) {
    //同意
    AGREE(1),
    //不同意
    REJECT(2)
}
