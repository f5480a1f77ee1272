/*
 * Level-0 list item of type 1 for an expandable multi-type adapter, carrying intro text and the
 * full ShopInfo, with String children.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class ShopIntro : AbstractExpandableItem<String>(), MultiItemEntity {
    var content: String? = null
    var data: ShopInfo? = null
    override fun getItemType(): Int = 1
    override fun getLevel(): Int = 0
}
