/*
 * Child row under an ApprovalLevel0Item, wrapping one ResApprovalConditionVO and reporting
 * TYPE_LEVEL_1.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.bundle_workbench.model.response.ResApprovalConditionVO
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ApprovalExpandAdapter

data class ApprovalLevel1Item(var data : ResApprovalConditionVO) : MultiItemEntity{
    override fun getItemType(): Int {
        return ApprovalExpandAdapter.TYPE_LEVEL_1
    }

    /**
     * Starts false; as a body property it is left out of data-class equals and hashCode.
     */
    var isLast:Boolean = false
}
