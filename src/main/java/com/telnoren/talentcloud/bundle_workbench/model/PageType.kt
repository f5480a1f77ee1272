/*
 * Integer codes naming the entry point a page was opened from, as the inline comments describe.
 */
package com.telnoren.talentcloud.bundle_workbench.model

enum class PageType(val type: Int) {
    FROM_EMPLOYEE_MANAGE(1), /*员工管理跳转*/
    FROM_EMPLOYEE_SELECT(2), /*员工选择跳转*/
    FROM_ROLE_SCOPE(3), /* 角色数据范围跳转*/
    FROM_COMSUME_SCOPE(4),/*预算管控生效范围*/
    FROM_APPROVAL_SCOPE(5),/*审批流程生效范围*/
    FROM_DEPARTMENT_SET(6);/*从部门设置跳到选择主管*/
}
