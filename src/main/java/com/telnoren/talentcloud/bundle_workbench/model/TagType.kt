/*
 * Tag type codes 0 to 2; MembersInfoVO.manageTagDesc compares TYPE_MANAGER's code with
 * TagInfoVO.type.
 */
package com.telnoren.talentcloud.bundle_workbench.model

enum class TagType(val type: Int) {
    TYPE_SYSTEM(0), //系统标签
    TYPE_SELF_CONFIG(1), //自定义标签
    TYPE_MANAGER(2);//主管标签

}
