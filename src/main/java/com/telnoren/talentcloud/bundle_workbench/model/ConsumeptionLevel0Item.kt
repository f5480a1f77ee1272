/*
 * Top-level row wrapping one ResConsumeStandardVO, with ConsumptionLevel1Item children managed
 * through AbstractExpandableItem.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardVO
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ApprovalExpandAdapter

/**{@link ApprovalExpandAdapter} */
data class ConsumeptionLevel0Item(var data : ResConsumeStandardVO): AbstractExpandableItem<ConsumptionLevel1Item>(), MultiItemEntity {
    /**
     * Type constant comes from ApprovalExpandAdapter, while its children take theirs from
     * ConsumptionExpandAdapter.
     */
    override fun getItemType(): Int {
        return ApprovalExpandAdapter.TYPE_LEVEL_0
    }

    /**
     * Level 0 marks a root item.
     */
    override fun getLevel(): Int {
        return 0
    }
}
