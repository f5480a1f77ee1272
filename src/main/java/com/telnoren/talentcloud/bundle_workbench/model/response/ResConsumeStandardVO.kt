/*
 * Standard with classification amounts and a coded service type.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

class ResConsumeStandardVO {
    var standardId: String? = null
    var standardName: String? = null
    var serviceType: String? = null
    var amount: List<ResClassificationAmountVO>? = null

    /**
     * Only code "1" yields 服务外包; null or any other value gives "".
     */
    fun getServiceTypeString(): String {
        return if ("1" == serviceType) "服务外包" else ""
    }
}
