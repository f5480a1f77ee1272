package com.telnoren.talentcloud.bundle_workbench.event

/**
 * 消费申请角色和范围更新
 */
class ConsumeScopeUpdateEvent{
}
