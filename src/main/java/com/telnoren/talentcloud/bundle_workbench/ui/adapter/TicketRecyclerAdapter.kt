/*
 * Binds each invoice row by putting its upHead value into the tv_ticket_value text view, while
 * BaseQuickAdapter handles inflation from layoutResId.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.InvoiceInfo

class TicketRecyclerAdapter(layoutResId:Int, data:List<InvoiceInfo>) : BaseQuickAdapter<InvoiceInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: InvoiceInfo) {
        helper.setText(R.id.tv_ticket_value, item.upHead)
    }

}
