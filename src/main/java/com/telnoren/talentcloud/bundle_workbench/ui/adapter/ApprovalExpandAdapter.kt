/*
 * Renders a two-level expandable list of approval settings. Each level-0 row is an approval header
 * that expands or collapses its children. Each level-1 row shows an amount range and a chain of
 * approver nodes. Child rows find their owning header through getParentPosition to fill and handle
 * the scope row. The FlowLayout is cleared and refilled on every bind because recycled rows still
 * hold the nodes of the item they showed before. Tapping the scope row routes to the apply-scope
 * screen with the header's approval id.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalLevel0Item
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalLevel1Item
import com.telnoren.talentcloud.bundle_workbench.model.FlowType
import com.telnoren.talentcloud.bundle_workbench.model.response.ResApprovalFlowVO
import com.telnoren.talentcloud.bundle_workbench.model.response.ResApprovalVO
import com.telnoren.talentcloud.bundle_workbench.ui.view.FlowTextView
import com.telnoren.talentcloud.widget.FlowLayout

import java.text.DecimalFormat

/**
 * The view type of each entity picks between the header layout and the child layout registered in
 * init.
 */
class ApprovalExpandAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Groups thousands and always prints two decimals and at least one integer digit: 1234567.5
     * becomes "1,234,567.50" and 0.5 becomes "0.50".
     */
    private val mFormat = DecimalFormat("###,###,##0.00")
    init {
        addItemType(TYPE_LEVEL_0, R.layout.bundle_workbench_item_expand_indicator)
        addItemType(TYPE_LEVEL_1, R.layout.bundle_workbench_item_approval_child)
    }

    /**
     * Dispatches on the holder's view type, so each cast below holds only while level-0 rows are
     * ApprovalLevel0Item and level-1 rows are ApprovalLevel1Item.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TYPE_LEVEL_0 -> {
                val lv0 = item as ApprovalLevel0Item
                if (lv0.data != null && lv0.data.approvalBase != null) {
                    val data = lv0.data
                    val type = data.approvalBase!!.approvalType
                    // getFlowName returns an empty string for an unknown type, so the label then
                    // ends right after the type prefix.
                    val text = data.approvalBase!!.approvalName + "    类型：" + getFlowName(type)
                    // The type suffix after the approval name is rendered smaller and greyed out
                    val tag = data.approvalBase!!.approvalName?.length ?: 0
                    val style = SpannableString(text)
                    style.setSpan(ForegroundColorSpan(Color.parseColor("#c9c9c9")), tag, style.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    style.setSpan(StyleSpan(Typeface.NORMAL), tag, style.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    style.setSpan(RelativeSizeSpan(0.7f), tag, style.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.label_group_indicator, style)
                } else {
                    holder.setText(R.id.label_group_indicator, "")
                }
                // The icon mirrors the current expanded state and is re-set on each bind, after
                // expand or collapse rebinds the header.
                holder.setImageResource(R.id.iv_indicator, if (lv0.isExpanded) R.mipmap.bundle_workbench_icon_shouqi else R.mipmap.bundle_workbench_icon_zhankai);
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing earlier groups shifts the positions of later headers.
                        val pos = holder.getAdapterPosition();
                        if (lv0.isExpanded) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                })
            }
            TYPE_LEVEL_1 -> {
                val lv1 = item as ApprovalLevel1Item
                val flowLayViewGroup = holder.getView<FlowLayout>(R.id.flow_approval_node_lay)
                val tv_scope = holder.getView<TextView>(R.id.tv_scope)
                val scopeLay = holder.getView<LinearLayout>(R.id.scope_lay)
                val scopeLine = holder.getView<View>(R.id.scope_line)
                val topLine = holder.getView<View>(R.id.top_line)
                val childLay = holder.getView<LinearLayout>(R.id.child_info_lay)
                if (lv1.data != null) {
                    val data = lv1.data
                    // For example, amountBegin 1000 and amountEnd 5000 give "¥1,000.00 -
                    // ¥5,000.00".
                    holder.setText(R.id.tv_amount_value, "¥" + mFormat.format(data.amountBegin) + " - ¥" + mFormat.format(data.amountEnd))
                    dealFLows(mContext, flowLayViewGroup, data.flows)
                } else {
                    holder.setText(R.id.tv_amount_value, "")
                    // The clear is needed here because addEmptyFlowView only appends.
                    flowLayViewGroup.removeAllViews()
                    addEmptyFlowView(mContext, flowLayViewGroup)
                }
                // A child with no data shows only the scope row. With data, only the last child of
                // a group shows the scope row and its divider, so the scope appears once, below
                // the group.
                if (lv1.data == null) {
                    childLay.visibility = View.GONE
                    scopeLay.visibility = View.VISIBLE
                    scopeLine.visibility = View.VISIBLE
                } else {
                    if (lv1.isLast) {
                        childLay.visibility = View.VISIBLE
                        scopeLay.visibility = View.VISIBLE
                        scopeLine.visibility = View.VISIBLE
                    } else {
                        childLay.visibility = View.VISIBLE
                        scopeLay.visibility = View.GONE
                        scopeLine.visibility = View.GONE
                    }
                }
                // A negative result means no owning header was found, and the scope text is left
                // as it is.
                val parent = getParentPosition(lv1)
                if (parent >= 0){
                    var lv0 = mData[parent] as ApprovalLevel0Item
                    tv_scope.text = getScopeString(lv0.data)
                }
                scopeLay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The parent is looked up again on click rather than captured at bind, so
                        // the approval id follows the row's current position.
                        val p = getParentPosition(lv1)
                        if (p >= 0) {
                            val lv0 = mData[p] as ApprovalLevel0Item
                            if (lv0.data.approvalBase == null) {
                                Toast.makeText(mContext, "审批id为空", Toast.LENGTH_LONG).show()
                            } else {
                                ARouter.getInstance().build("/workbench/approval_apply_scope")
                                    .withString("INTENT_APPROVAL_ID", lv0.data.approvalBase!!.approvalId)
                                    .navigation()
                            }
                        } else {
                            Toast.makeText(mContext, "审批id为空", Toast.LENGTH_LONG).show()
                        }
                    }
                })
            }
        }
    }

    /**
     * Scans every FlowType. If several share a type, the last match wins, and no match gives "".
     */
    private fun getFlowName(type:Int):String{
        var res = ""
        for (i in 0..FlowType.values().size-1){
            if (FlowType.values()[i].type == type){
                res = FlowType.values()[i].flowName
            }
        }
        return res
    }

    /**
     * Falls back to a count of 0 unless departments is non-empty and its first entry is non-null.
     * Only then is deptNum shown, even if deptNum differs from the list size.
     */
    private fun getScopeString(data: ResApprovalVO?): String {
        var res = "已应用至" + 0 + " 个部门"
        if (data != null && data.approvalBase != null) {
            if (data.approvalBase!!.departments != null  && data.approvalBase!!.departments!!.size != 0 && data.approvalBase!!.departments!![0] != null) {
                res = "已应用至" + data.approvalBase!!.deptNum + " 个部门"
            }
        }
        return res
    }

    /**
     * Adds one node per flow in list order. Each node but the last keeps its arrow, so arrows join
     * consecutive approvers. A null or empty list gets the single placeholder node instead. Each
     * flow's userName must be non-null.
     */
    private fun dealFLows(
        context: Context,
        flowLayout: FlowLayout,
        flowList: List<ResApprovalFlowVO>?
    ){
        flowLayout.removeAllViews()
        if (flowList == null || flowList.size == 0){
            addEmptyFlowView(context, flowLayout)
        } else {
            var size = flowList.size
            for (i in 0 until size){
                val item = flowList[i]
                val textView = FlowTextView(context)
                textView.setText(item.userName!!)
                if (i == (flowList.size -1)){
                    textView.hideArrow()
                }
                flowLayout.addView(textView, ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * Appends one arrowless placeholder node and does not clear the layout first, so callers clear
     * it themselves.
     */
    private fun addEmptyFlowView(context: Context, flowLayout: FlowLayout){
        val textView = FlowTextView(context)
        textView.setText("无")
        textView.hideArrow()
        flowLayout.addView(textView, ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT))
    }
    companion object{
        private val TAG = ApprovalExpandAdapter::class.java.simpleName
        val TYPE_LEVEL_0: Int = 0
        /**
         * The private setter means only this class can reassign the child view type, while other
         * code can read it.
         */
        var TYPE_LEVEL_1 : Int= 1
            private set
    }
}
