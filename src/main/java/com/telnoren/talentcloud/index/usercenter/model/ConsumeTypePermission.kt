/*
 * One consumption rule as RuleAdapter renders it, with purchaseFor, audit and excessive held as
 * integer codes.
 */
package com.telnoren.talentcloud.index.usercenter.model

class ConsumeTypePermission {
    var type: Int = 0
    var typeName: String? = null
    var allowed: Boolean = false
    var purchaseFor: Int = 0
    var audit: Int = 0
    var standardId: Int = 0
    var standardName: String? = null
    var excessive: Int = 0
}
