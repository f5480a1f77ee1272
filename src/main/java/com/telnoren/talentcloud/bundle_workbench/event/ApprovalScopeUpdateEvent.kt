package com.telnoren.talentcloud.bundle_workbench.event

/**
 * 审批角色角色和范围更新
 */
class ApprovalScopeUpdateEvent{
}
