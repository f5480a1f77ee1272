/*
 * Binds supplier search results to rows showing icon, brand name, province and city, deal count,
 * praise rate, an optional case summary and a row of tag chips. Every item uses one layout. The
 * tag chips come from creatTag and are added only until their measured text passes half of
 * Config.WIDTH. Tapping a row routes to "/index/shop" with the supplier id as "shopId".
 */
package com.telnoren.talentcloud.index.search.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.base.BaseRecyclerAdapter
import com.telnoren.talentcloud.base.RecyclerViewHolder
import com.telnoren.talentcloud.config.Config
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.model.Suppliers
import com.telnoren.toolkit.ZbjConvertUtils
import com.telnoren.toolkit.cache.ZbjImageCache

class SearchResultAdapter(context: Context, data: List<Suppliers>) : BaseRecyclerAdapter<Suppliers>(context, data) {

    /**
     * The same layout is used for every viewType.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.bundle_index_item_search_result
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: Suppliers) {
        // Hides the item parameter with the item at position in the adapter's data.
        val item = getItem(position) as Suppliers
        val ivIcon = holder.getView(R.id.ivIcon) as ImageView
        val tvName = holder.getView(R.id.tvName) as TextView
        val flTag = holder.getView(R.id.flTag) as LinearLayout
        val tvAddress = holder.getView(R.id.tvAddress) as TextView
        val tvDeal = holder.getView(R.id.tvDeal) as TextView
        val tvPraise = holder.getView(R.id.tvPraise) as TextView
        val tvCase = holder.getView(R.id.tvCase) as TextView
        val tvCaseNum = holder.getView(R.id.tvCaseNum) as TextView
        val layoutCase = holder.getView(R.id.layoutCase) as LinearLayout

        // Loads headUrl into ivIcon, with the default face drawable passed as the fallback image.
        ZbjImageCache.getInstance().downloadImage(ivIcon, item.headUrl, R.mipmap.bundle_index_default_face)

        tvName.text = item.brandName
        tvAddress.text = "${item.provinceName} ${item.cityName}"
        tvDeal.text = "成交${item.lastQuarterCount_All}笔"

        // goodCommentRatio comes in two forms: text that already contains "%" is shown as it is;
        // otherwise it is read as a fraction, so "0.987" becomes 98.7 and is cut to "98%". A null
        // value throws at the !!, and text that is not a number throws in toFloat.
        if (item.goodCommentRatio!!.contains("%")) {
            tvPraise.text = "好评率${item.goodCommentRatio}"
        } else {
            val praise = item.goodCommentRatio!!.toFloat()
            // Zero or negative values both show as 0%.
            if (praise > 0) {
                tvPraise.text = "好评率${(100 * praise).toInt()}%"
            } else {
                tvPraise.text = "好评率0%"
            }

        }


        // The case block is hidden when caseInfo is null, so a recycled row does not show the
        // previous supplier's case.
        if (item.caseInfo != null) {
            layoutCase.visibility = View.VISIBLE
            tvCase.text = item.caseInfo!!.title
            tvCaseNum.text = "等${item.caseNum}个案例"
        } else {
            layoutCase.visibility = View.GONE
        }


        // Tags are added only while their combined text width stays within half the screen width
        var width = 0F
        // Clears chips from the previous bind, because rows are recycled.
        flTag.removeAllViews()
        // A null list throws here; an empty list adds no chips.
        val tagList = item.expertTagNames!!
        for (i in tagList.indices) {
            val tag = creatTag(tagList[i])
            // Only the text width is counted, not padding or margins. The running total is checked
            // after adding, so the tag that crosses the limit is dropped and the loop stops. For
            // example, if Config.WIDTH is 1080 the limit is 540, and with three tags of 200 px
            // each the third brings the total to 600, so only two are shown.
            width += tag.paint.measureText(tagList[i])
            if (width > Config.WIDTH / 2) {
                break
            }
            flTag.addView(tag)
        }


        holder.itemView.setOnClickListener {
            // The supplier id is passed as a string under the key "shopId".
            ARouter.getInstance().build("/index/shop").withString("shopId", item.id.toString()).navigation()
        }
    }


    /**
     * Builds a single-line tag chip with the highlight color and a bordered background. It has 4dp
     * padding at left and right, 2dp at top and bottom, 10dip text and a 10dp right margin that
     * spaces it from the next chip; long text is cut at the end with an ellipsis.
     */
    fun creatTag(tag: String): TextView {
        val margin = ZbjConvertUtils.dip2px(mContext, 10F)
        val pd1 = ZbjConvertUtils.dip2px(mContext, 4F)
        val pd2 = ZbjConvertUtils.dip2px(mContext, 2F)

        val tvTag = TextView(mContext)
        tvTag.text = tag
        tvTag.setTextColor(mContext.resources.getColor(R.color.bundle_index_d95348))
        tvTag.setBackgroundResource(R.drawable.bundle_index_border_tag)
        tvTag.gravity = Gravity.CENTER
        tvTag.setPadding(pd1, pd2, pd1, pd2)
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
        tvTag.setLines(1)
        tvTag.ellipsize = TextUtils.TruncateAt.END
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.rightMargin = margin
        tvTag.layoutParams = lp

        return tvTag
    }

}
