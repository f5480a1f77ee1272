/*
 * Shows a list of area names in the tvCityName view, highlighting the entry equal to the area
 * given at construction and passing the tapped name to selectedListener. Rows are recycled, so
 * every bind sets the text color explicitly, either the highlight color or the color the view had
 * before any change.
 */
package com.telnoren.talentcloud.index.search.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.pop.AreaPop

class AreaSortAdapter(res: Int, data: ArrayList<String>, private var area: String) : BaseQuickAdapter<String, BaseViewHolder>(res, data) {

    var selectedListener: AreaPop.SelectedListener? = null

    /**
     * Holds the label's original colors, taken from the first bound view and reused to restore
     * non-highlighted rows.
     */
    private var defaultColors: ColorStateList? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.tvCityName).text = item
        // Read before any setTextColor call in this method, so it holds the layout's own colors
        // even if the first row is the highlighted one.
        if (defaultColors == null) defaultColors = helper.getView<TextView>(R.id.tvCityName).textColors

        // Exact string equality, so a name with different case or spacing from area is not
        // highlighted.
        if (item == area) {
            helper.getView<TextView>(R.id.tvCityName).setTextColor(mContext.resources.getColor(R.color.bundle_index_d95348))
        } else {
            helper.getView<TextView>(R.id.tvCityName).setTextColor(defaultColors)
        }

        // A new listener is set on each bind, so a recycled row always reports the item it now
        // shows.
        helper.itemView.setOnClickListener {
            selectedListener?.onSelected(item)
        }
    }
}
