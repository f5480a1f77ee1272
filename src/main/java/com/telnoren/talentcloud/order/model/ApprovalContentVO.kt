/*
 * Groups nullable identifiers with a payment item's id, name and amount, and every field defaults
 * to null. The amount is kept as a String annotated with NumberScale(2), matching its two-decimal
 * comment.
 */
package com.telnoren.talentcloud.order.model

import com.tianpeng.client.tina.annotation.NumberScale

class ApprovalContentVO {
    /** 　任务类型Id */
    var categoryId: Int? = null
    /** 合同id */
    var agreementId: Long? = null
    /** 加项id */
    var addonId: Long? = null
    /** 子任务id */
    var subOrderId: Long? = null
    /** 支付凭证id */
    var acceptanceId: Long? = null
    /** 项目付款id */
    var itemId: Int? = null
    /** 项目付款名称  */
    var itemName: String? = null
    /** 项目付款金额，保留两位小数  */
    @NumberScale(2)
    var itemAmount: String? = null
}
