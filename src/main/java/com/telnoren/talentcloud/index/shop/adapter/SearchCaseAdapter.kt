/*
 * Binds shop cases into rows of a BaseRecyclerAdapter list. Each row shows the cover image, title,
 * price, customer and an optional delivery cycle. Tapping a row routes through ARouter to the case
 * screen with the case and shop ids.
 */
package com.telnoren.talentcloud.index.shop.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.base.BaseRecyclerAdapter
import com.telnoren.talentcloud.base.RecyclerViewHolder
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.model.ShopCase
import com.telnoren.toolkit.cache.ZbjImageCache

/**
 * @name SearchCaseAdapter
 * @package com.telnoren.talentcloud.index.shop.adapter
 * @description 案例
 */

class SearchCaseAdapter (context: Context, data: List<ShopCase>) : BaseRecyclerAdapter<ShopCase>(context, data){
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.bundle_index_item_shop_example_item
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: ShopCase?) {
        // Reads the row from getItem(position) rather than from the nullable item parameter, then
        // casts it to ShopCase.
        val data = getItem(position) as ShopCase
        val ivIcon = holder.getView(R.id.ivIcon) as ImageView
        val tvName = holder.getView(R.id.tvName) as TextView
        val tvPrice = holder.getView(R.id.tvPrice) as TextView
        val tvCustomer = holder.getView(R.id.tvCustomer) as TextView
        val tvCycleTitle = holder.getView(R.id.tvCycleTitle) as TextView
        val tvCycle = holder.getView(R.id.tvCycle) as TextView
        // Shows the default file image while the cover loads.
        ZbjImageCache.getInstance().downloadImage(ivIcon, data.coverImg, R.mipmap.bundle_index_default_file);
        tvName.text = data.title
        tvPrice.text = "¥${data.amount}"
        tvCustomer.text = data.customer
        // The cycle label and value appear together only when the cycle is positive. For example,
        // 7 shows "7天", while zero or a negative value hides both views.
        if(data.cycle > 0){
            tvCycleTitle.visibility = View.VISIBLE
            tvCycle.visibility = View.VISIBLE
            tvCycle.text = "${data.cycle}天"
        }else{
            tvCycleTitle.visibility = View.GONE
            tvCycle.visibility = View.GONE
        }

        // The listener is set again on every bind, so a reused row routes to the case it now
        // shows. Both ids are passed as strings.
        holder.itemView.setOnClickListener {
            ARouter.getInstance().build("/index/case")
                    .withString("caseId", data.directoryId.toString())
                    .withString("shopId", data.userId.toString())
                    .navigation()
        }
    }

}
