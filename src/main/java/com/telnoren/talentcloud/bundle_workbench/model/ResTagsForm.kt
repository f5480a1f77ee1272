/*
 * One tag entry with its name, role, member count and integer type codes.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class ResTagsForm {
    var roleName: String? = null
    var tagId: String? = null
    var tagName: String? = null
    var default: Boolean? = false
    var memberCount: Int? = 0
    var type: Int? = 0
    var showType: Int? = 0
}
