/*
 * Display row: type tells whether employee or department applies; checked starts false.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class EmployeeTreeShowInfo {
    var type:EmployeeType? = null //类型
    var employee:MembersInfoVO? = null //用户信息
    var department:NodeWithMembersVO? = null //部门信息
    var checked:Boolean = false
}
