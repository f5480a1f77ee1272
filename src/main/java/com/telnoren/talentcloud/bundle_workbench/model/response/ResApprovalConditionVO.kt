/*
 * Describes one condition: a classification, an amount range held as two Floats defaulting to 0,
 * and its flow steps.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

class ResApprovalConditionVO {
    // 适用条件id
    var conditionId: String? = null

    // 消费分类
    var classification: String? = null

    // 审批区间开始
    var amountBegin: Float = 0.toFloat()

    // 审批区间结束
    var amountEnd: Float = 0.toFloat()

    // 审批环节列表
    var flows: List<ResApprovalFlowVO>? = null
}
