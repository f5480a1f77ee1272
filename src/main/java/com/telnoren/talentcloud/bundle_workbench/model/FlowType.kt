/*
 * Workflow stages, each pairing an integer code with a display label.
 */
package com.telnoren.talentcloud.bundle_workbench.model

enum class FlowType(val type: Int, val flowName: String) {
    DEMAND_SUBMIT(1, "需求提交"),
    AGREEMENT_SURE(2, "协议确认"),
    ACCEPTANCE_PERIOD(3, "验收工期"),
    SUPPLIER_MANAGE(4, "供应商管理")
}
