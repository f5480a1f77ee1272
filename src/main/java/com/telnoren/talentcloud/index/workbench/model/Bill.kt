/*
 * Holds one bill's amount due as text and its month-first-date value.
 */
package com.telnoren.talentcloud.index.workbench.model

class Bill {
    var shouldAmount: String? = null
    var billMonthFirstDate: Long? = 0

}
