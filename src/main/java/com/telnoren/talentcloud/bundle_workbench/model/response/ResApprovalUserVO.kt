/*
 * Pairs a nullable userId with a nullable userName, and both default to null.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

class ResApprovalUserVO {
    var userId: String? = null

    var userName: String? = null
}
