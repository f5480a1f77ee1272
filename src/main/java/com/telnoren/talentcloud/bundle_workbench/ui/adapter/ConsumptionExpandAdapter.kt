/*
 * Renders a two-level expandable list of consumption standards. Level-0 rows show a standard's
 * name with an expand/collapse icon, and level-1 rows show a classification name and its
 * per-transaction cap. `convert` picks the row layout from the view type registered in `init`.
 * Tapping a level-0 row expands or collapses its children through the base adapter. Tapping a
 * child's scope area finds the parent's index in `mData` with `getParentPosition`, and
 * `jumpToScope` then reads that parent's `standardId` and routes to the scope screen.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.ConsumeptionLevel0Item
import com.telnoren.talentcloud.bundle_workbench.model.ConsumptionLevel1Item

class ConsumptionExpandAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {

        private val TAG = ConsumptionExpandAdapter::class.java!!.getSimpleName()

        /**
         * View-type keys that each item's `getItemType` must return so the `when` in `convert`
         * matches. `TYPE_LEVEL_1` can be read from outside but is set only here.
         */
        private val TYPE_LEVEL_0 = 0
        var TYPE_LEVEL_1 = 1
            private set

    }


    /**
     * Each view type gets its layout here, before any row is created, so the base adapter can
     * inflate the right layout for each type.
     */
    init {
        addItemType(TYPE_LEVEL_0, R.layout.bundle_workbench_item_expand_indicator)
        addItemType(TYPE_LEVEL_1, R.layout.bundle_workbench_item_consumption_child)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {

        // Holders of any view type other than these two get no binding.
        when (holder.itemViewType) {
            TYPE_LEVEL_0 -> {

                // Any item reporting type 0 must be a `ConsumeptionLevel0Item`, or this cast
                // throws.
                val lv0 = item as ConsumeptionLevel0Item
                if (lv0.data != null) {
                    lv0.data
                    holder.setText(R.id.label_group_indicator, lv0.data.standardName)
                } else {
                    holder.setText(R.id.label_group_indicator, "")
                }
                // The icon follows the current expanded flag, so the row is rebound after `expand`
                // or `collapse` and the icon flips.
                holder.setImageResource(R.id.iv_indicator,if(lv0.isExpanded) R.mipmap.bundle_workbench_icon_shouqi else R.mipmap.bundle_workbench_icon_zhankai)
                holder.itemView.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(view: View) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing groups above this row shifts its index.
                        val pos = holder.getAdapterPosition()
                        if (lv0.isExpanded) {
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    }
                })
            }

            TYPE_LEVEL_1 -> {
                val lv1 = item as ConsumptionLevel1Item
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvDesc = holder.getView<TextView>(R.id.tv_desc)
                val scopeLay = holder.getView<LinearLayout>(R.id.scope_lay)
                val scopeLine = holder.getView<View>(R.id.scope_line)
                val topLine = holder.getView<View>(R.id.top_line)
                val uivScope = holder.getView<TextView>(R.id.tv_scope)
                val childInfoLay = holder.getView<LinearLayout>(R.id.child_info_lay)
                // Null data clears both texts, so a recycled view never keeps an earlier row's
                // title or cap.
                if (lv1.data != null) {

                    val childVo = lv1.data
                    tvTitle.setText(childVo.classificationName)
                    tvDesc.setText("单笔不超过 ¥ " + childVo.amount!!)
                } else {
                    tvTitle.setText("")
                    tvDesc.setText("")


                }
                // Visibility rules: with null data, only the scope row shows. The last child shows
                // both its info and the scope row. Other children show info only, so each group
                // ends with one scope row.
                if (lv1.data == null) {
                    childInfoLay.visibility = View.GONE
                    scopeLay.visibility = View.VISIBLE
                    scopeLine.visibility = View.VISIBLE
                } else {
                    if (lv1.isLast) {
                        childInfoLay.visibility = View.VISIBLE
                        scopeLay.visibility = View.VISIBLE
                        scopeLine.visibility = View.VISIBLE
                    } else {
                        childInfoLay.visibility = View.VISIBLE
                        scopeLay.visibility = View.GONE
                        scopeLine.visibility = View.GONE
                    }


                }
                uivScope.setText("应用范围")
                uivScope.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(view: View) {

                        // `getParentPosition` looks up the level-0 item that holds `lv1` in
                        // `mData`. A negative result is handled by `jumpToScope`'s toast branch.
                        val position = getParentPosition(lv1)

                        jumpToScope(position)
                    }
                })
                // The whole scope row gets the same handler as its label, so a tap on either one
                // opens the scope screen.
                scopeLay.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(view: View) {
                        val position = getParentPosition(lv1)
                        jumpToScope(position)

                    }
                })
            }

        }


    }

    /**
     * `position` must index a level-0 item in `mData`. A negative position or a null `standardId`
     * shows a toast. Otherwise it opens "/workbench/consume_apply_scope" with the id as
     * `INTENT_STANDARD_ID`. For example, a parent at index 0 with `standardId` "S1" opens the
     * route with `INTENT_STANDARD_ID`="S1".
     */
    fun jumpToScope(position: Int) {

        if (position >= 0) {

            // The cast assumes the index came from `getParentPosition`, so it points at a level-0
            // item.
            val parent = mData.get(position) as ConsumeptionLevel0Item
            if(parent.data?.standardId == null){
                Toast.makeText(mContext,"审批id为空",Toast.LENGTH_LONG).show()
            }else{
                ARouter.getInstance().build("/workbench/consume_apply_scope").withString("INTENT_STANDARD_ID",parent.data.standardId).navigation();

            }

        } else {
            Toast.makeText(mContext,"审批id为空",Toast.LENGTH_LONG).show()
        }



    }


}
