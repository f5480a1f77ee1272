/*
 * Department manager entry: nullable user id and member name.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class DepartmentManageInfo {
    var userId:String? = null
    var memberName:String? = null
}
