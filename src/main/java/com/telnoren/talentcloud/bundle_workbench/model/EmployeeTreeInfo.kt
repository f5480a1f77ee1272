/*
 * Serializable root of an organization tree, with its organize id and optional display name.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import java.io.Serializable

class EmployeeTreeInfo:Serializable {
    var rootNode: NodeWithMembersVO? = null

    var organizeId: String? = null

    /**
     * 默认展示的组织名字（如果有）*/
    var organizationName: String? = null
}
