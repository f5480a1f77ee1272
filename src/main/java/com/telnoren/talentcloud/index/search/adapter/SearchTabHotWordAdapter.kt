/*
 * Shows each hot-word string in the row's tvName view, with 0 passed to the base adapter as its
 * layout resource.
 */
package com.telnoren.talentcloud.index.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.index.R

class SearchTabHotWordAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvName, item)
    }
}
