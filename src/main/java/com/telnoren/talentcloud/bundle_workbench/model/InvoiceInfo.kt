/*
 * Holds an invoice heading text and an integer id, both nullable.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class InvoiceInfo {
    var upHead: String? = null
    var gtId: Int? = 0
}
