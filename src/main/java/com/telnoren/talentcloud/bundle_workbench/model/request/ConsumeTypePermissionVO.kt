/*
 * Describes the permission for one consume type; it travels inside the consumes lists of the add
 * and edit employee requests.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardVO

class ConsumeTypePermissionVO {
    var standardName: String? = null
    var standards: List<ResConsumeStandardVO>? = null
    var typeName: String? = null

    /**
     * Numeric fields start at 0 or -1, and allowed starts at false, so they have values even when
     * never set.
     */
    var type: Int? = 0
    var allowed: Boolean? = false
    var purchaseFor: Int? = -1
    var audit: Int? = -1
    var standardId: Int? = 0
    var excessive: Int? = 0
}
