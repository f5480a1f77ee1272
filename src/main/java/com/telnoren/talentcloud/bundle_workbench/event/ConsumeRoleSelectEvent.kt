package com.telnoren.talentcloud.bundle_workbench.event

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO

/**
 * 选择的消费角色
 */
class ConsumeRoleSelectEvent {
    /**
     * Null until the sender assigns it, so subscribers must null-check it.
     */
    var userList: List<MembersInfoVO>? = null
}
