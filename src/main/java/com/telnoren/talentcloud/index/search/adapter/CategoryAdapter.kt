/*
 * Shows category names in a list, giving the text a highlight color when the category id equals
 * the categoryId given at construction. It also gives a white background to the row whose id
 * equals parentCategoryId and a transparent one to all others. Taps pass the whole BaseCategory to
 * selectedListener. Both checks set a value in each branch, so recycled rows never keep styling
 * from an earlier item.
 */
package com.telnoren.talentcloud.index.search.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.model.BaseCategory
import com.telnoren.talentcloud.index.search.pop.CategoryPop

class CategoryAdapter(res: Int, data: List<BaseCategory>, private var categoryId: Long) : BaseQuickAdapter<BaseCategory, BaseViewHolder>(res, data) {

    /**
     * Starts at 0, so no row is white until setParentCategoryId is called, unless a category
     * really has id 0.
     */
    private var parentCategoryId: Long = 0L

    var selectedListener: CategoryPop.SelectedListener? = null

    /**
     * Only stores the id; rows already on screen keep their background until they are bound again.
     */
    fun setParentCategoryId(parentCategoryId: Long) {
        this.parentCategoryId = parentCategoryId
    }

    override fun convert(helper: BaseViewHolder, item: BaseCategory) {
        helper
            .getView<TextView>(R.id.tvCityName)
            .text = item.categoryName

        // Text highlight and background are independent: a row can match both ids, one of them or
        // neither.
        if (item.categoryId == categoryId) {
            helper
                .getView<TextView>(R.id.tvCityName)
                .setTextColor(mContext.resources.getColor(R.color.bundle_index_d95348))
        } else {
            helper
                .getView<TextView>(R.id.tvCityName)
                .setTextColor(mContext.resources.getColor(R.color.bundle_index_text_color))
        }

        if (item.categoryId == parentCategoryId) {
            helper.itemView.setBackgroundColor(Color.WHITE)
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        helper.itemView.setOnClickListener {
            selectedListener?.onSelected(item)

        }
    }
}
