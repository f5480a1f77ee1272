package com.telnoren.talentcloud.bundle_workbench.event

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO

/**
 * 选择的消费角色
 */
class ConsumeRoleSelectEvent {
    /**
     * Null until assigned; subscribers can read it, but only this class may set it.
     */
    var userList: List<MembersInfoVO>? = null
        private set
}
