/*
 * Event with one private nullable type code, initialised to 0.
 */
package com.telnoren.talentcloud.bundle_workbench.event

/**
 * 审批列表刷新
 */
class ApprovalListUpdateEvent {
    private var type: Int? = 0

}
