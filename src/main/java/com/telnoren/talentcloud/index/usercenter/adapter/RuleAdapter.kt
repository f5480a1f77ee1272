/*
 * Shows each ConsumeTypePermission as one row from bundle_index_item_rule. The class supplies the
 * layout hook and the bind hook of BaseRecyclerAdapter, and passes the data list to it. bindData
 * uses purchaseFor to show or hide tvTag, and audit to pick which approval tag shows. It puts
 * standardName in tvContentTitle and turns the excessive code into a fixed Chinese label in
 * tvContent.
 */
package com.telnoren.talentcloud.index.usercenter.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.telnoren.talentcloud.base.BaseRecyclerAdapter
import com.telnoren.talentcloud.base.RecyclerViewHolder
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.usercenter.model.ConsumeTypePermission

class RuleAdapter(context: Context, data: MutableList<ConsumeTypePermission>)
    : BaseRecyclerAdapter<ConsumeTypePermission>(context, data) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.bundle_index_item_rule
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, permission: ConsumeTypePermission) {
        // Only purchaseFor equal to 1 shows tvTag. Any other value, including the default 0, hides
        // it.
        if (permission.purchaseFor == 1) {
            holder.getView(R.id.tvTag).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.tvTag).visibility = View.GONE
        }

        // audit 0 shows tvTagNoApproval and any nonzero value shows tvTagApproval, so exactly one
        // of the two tags is visible.
        if (permission.audit == 0) {
            holder.getView(R.id.tvTagApproval).visibility = View.GONE
            holder.getView(R.id.tvTagNoApproval).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.tvTagApproval).visibility = View.VISIBLE
            holder.getView(R.id.tvTagNoApproval).visibility = View.GONE
        }
        (holder.getView(R.id.tvContentTitle) as TextView).text = permission.standardName

        // Codes 0 to 4 mean: no limit, ordering forbidden, excess cost borne by the user, ordering
        // allowed after giving a reason, and submit for expense approval. Any other code leaves
        // tvContent's text as it was.
        if (permission.excessive == 0) {
            (holder.getView(R.id.tvContent) as TextView).text = "不限制"
        } else if (permission.excessive == 1) {
            (holder.getView(R.id.tvContent) as TextView).text = "禁止下单"
        } else if (permission.excessive == 2) {
            (holder.getView(R.id.tvContent) as TextView).text = "超标费用自行承担"
        } else if (permission.excessive == 3) {
            (holder.getView(R.id.tvContent) as TextView).text = "填写理由后允许下单"
        } else if (permission.excessive == 4) {
            (holder.getView(R.id.tvContent) as TextView).text = "提交费用审批"
        }
    }
}
