/*
 * Top-level row for an expandable multi-type list, wrapping one ResApprovalVO whose
 * ApprovalLevel1Item children hang beneath it through AbstractExpandableItem.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.bundle_workbench.model.response.ResApprovalVO
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ApprovalExpandAdapter

/**{@link ApprovalExpandAdapter} */
data class ApprovalLevel0Item(var data : ResApprovalVO): AbstractExpandableItem<ApprovalLevel1Item>(), MultiItemEntity {
    /**
     * Returns the adapter's TYPE_LEVEL_0 so this row gets the level-0 view type.
     */
    override fun getItemType(): Int {
        return ApprovalExpandAdapter.TYPE_LEVEL_0
    }

    override fun getLevel(): Int {
        return 0
    }
}
