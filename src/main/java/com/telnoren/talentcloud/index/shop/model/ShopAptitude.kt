/*
 * A top-level expandable adapter item whose children are strings, with its content held in a
 * nullable string map.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class ShopAptitude : AbstractExpandableItem<String>(), MultiItemEntity {

    var data: Map<String, String>? = null

    override fun getLevel(): Int = 0

    /**
     * Item type 3 keeps this row apart from types 0 and 2, which the list responses here use.
     */
    override fun getItemType(): Int = 3

}
