/*
 * Row kind: EMPLOYEE for a person, DEVELOPMENT for a department.
 */
package com.telnoren.talentcloud.bundle_workbench.model

enum class EmployeeType{
    EMPLOYEE,
    //部门
    DEVELOPMENT
}
