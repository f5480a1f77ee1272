package com.telnoren.talentcloud.bundle_workbench.model

/**审批的状态**/
enum class ApprovalStatus(val statu:Int) {
    /**审批中 **/
    ON_GOING(1),
    /**已通过 **/
    FINISHED(2),
    /**已驳回**/
    REJECT(3),
    /**已撤回 **/
    CANCEL(4)
}
