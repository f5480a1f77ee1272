/*
 * Request body carrying the current user id and organization id.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class ReqAuditInfoForm {
    var currentUserId: String? = null
    var organizeId: String? = null
}
