/*
 * Pairs a classification id and name with an amount held as text.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

class ResClassificationAmountVO {
    var classificationId: Int? = null
    var classificationName: String? = null
    var amount: String? = null
}
