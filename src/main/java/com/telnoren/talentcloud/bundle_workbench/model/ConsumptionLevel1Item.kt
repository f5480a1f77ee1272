/*
 * Child row under a ConsumeptionLevel0Item, wrapping one ResClassificationAmountVO and reporting
 * ConsumptionExpandAdapter.TYPE_LEVEL_1.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.bundle_workbench.model.response.ResClassificationAmountVO
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ConsumptionExpandAdapter

data class ConsumptionLevel1Item(var data : ResClassificationAmountVO) : MultiItemEntity{
    override fun getItemType(): Int {
        return ConsumptionExpandAdapter.TYPE_LEVEL_1
    }

    /**
     * Body property, so data-class equals, hashCode and copy ignore it; starts false.
     */
    var isLast:Boolean = false

}
