/*
 * Department id and name as nullable strings, both null by default.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class BaseDepartmentVO{
    /**部门Id **/
    var departmentId: String? = null

    var departmentName: String? = null
}
