package com.telnoren.talentcloud.bundle_workbench.model

/**
 * type is the integer code for each list filter.
 */
enum class QueryType(val type: Int) {
    APPROVAL_BY_ME(1), //我审批的
    CREATE_BY_ME(2); //我申请的
}
