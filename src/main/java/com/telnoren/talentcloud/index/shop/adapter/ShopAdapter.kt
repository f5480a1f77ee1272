/*
 * Renders a shop page as a multi-type list with four kinds of section: cases, introduction,
 * evaluations and aptitudes. Each section is picked by the integer type its MultiItemEntity
 * reports. The init block maps each type code to a layout. convert switches on the holder's view
 * type, casts the item to the matching model and inflates one child view per entry into that
 * section's container. The shopId given to the constructor is attached to every navigation route
 * so the opened screens load the same shop. The intro row reads the expand listener at bind time,
 * so setOnExpandStateChangeListener must be called before that row binds for the listener to take
 * effect.
 */
package com.telnoren.talentcloud.index.shop.adapter

import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hedgehog.ratingbar.RatingBar
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.model.ShopAptitude
import com.telnoren.talentcloud.index.shop.model.ShopCaseListReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse
import com.telnoren.talentcloud.index.shop.model.ShopIntro
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import com.telnoren.talentcloud.widget.FlowLayout
import com.telnoren.toolkit.cache.ZbjImageCache

import java.text.DecimalFormat

class ShopAdapter(data: List<MultiItemEntity>, shopId : String) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Kept as a property so the click lambdas built in convert can read it long after binding.
     */
    val shopId = shopId

    /**
     * Codes 0 to 3 must match what each item's getItemType returns, since the base adapter
     * inflates the layout registered here for that code.
     */
    init {
        addItemType(0, R.layout.bundle_index_item_shop_example)
        addItemType(1, R.layout.bundle_index_item_shop_intro)
        addItemType(2, R.layout.bundle_index_item_shop_evaluate)
        addItemType(3, R.layout.bundle_index_item_shop_aptitude)
    }


    /**
     * This runs again whenever a recycled holder is reused. The case and evaluation branches
     * therefore clear their containers first, so old children don't pile up on each rebind. The
     * aptitude branch clears only when its data is non-null.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                val layoutGroup = helper.getView<LinearLayout>(R.id.layoutMain)
                val tvMore = helper.getView<TextView>(R.id.tvMore)
                layoutGroup.removeAllViews()
                item?.let {
                    (item as ShopCaseListReponse).data?.let {
                        // The enclosing let has already checked that data is non-null, so the !!
                        // here cannot throw.
                        for (data in (item as ShopCaseListReponse).data!!) {
                            val view = View.inflate(mContext, R.layout.bundle_index_item_shop_example_item, null)
                            val ivIcon = view.findViewById<AppCompatImageView>(R.id.ivIcon)
                            val tvName = view.findViewById<TextView>(R.id.tvName)
                            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
                            val tvCustomer = view.findViewById<TextView>(R.id.tvCustomer)
                            val tvCycleTitle = view.findViewById<TextView>(R.id.tvCycleTitle)
                            val tvCycle = view.findViewById<TextView>(R.id.tvCycle)

                            ZbjImageCache.getInstance().downloadImage(ivIcon, data.coverImg, R.mipmap.bundle_index_default_file)
                            tvName.text = data.title
                            tvPrice.text = "¥" + data.amount
                            tvCustomer.text = data.customer
                            // A cycle of 7, for example, shows "7天" with its title visible. Zero
                            // or a negative value hides both views with GONE, so they take no
                            // space in the row.
                            if (data.cycle > 0) {
                                tvCycleTitle.visibility = View.VISIBLE
                                tvCycle.visibility = View.VISIBLE
                                tvCycle.text = data.cycle.toString() + "天"
                            } else {
                                tvCycleTitle.visibility = View.GONE
                                tvCycle.visibility = View.GONE
                            }

                            layoutGroup.addView(view)
                            // A tap opens the case screen with this entry's directoryId, turned
                            // into a string, together with the shop's id.
                            view.setOnClickListener {
                                ARouter.getInstance()
                                        .build("/index/case")
                                        .withString("caseId", data.directoryId.toString())
                                        .withString("shopId", shopId)
                                        .navigation()
                            }
                        }
                    }
                }
                // This listener is attached even when item is null, so "more" still opens the full
                // case list for the shop.
                tvMore.setOnClickListener {
                    ARouter.getInstance().build("/index/example_list")
                            .withString("shopId", shopId)
                            .navigation()
                }
            }
            1 -> {
                item?.let {
                    val content = (item as ShopIntro).content
                    val etvContent = helper.getView<ExpandableTextView>(R.id.expandableTextView)
                    etvContent.setText(content)
                    // Passes whatever listener is stored at bind time, which is null if none was
                    // set yet. A listener set later is not seen until the row binds again.
                    etvContent.setOnExpandStateChangeListener(onExpandStateChangeListener)
                }

            }
            2 -> {
                var layoutTag = helper.getView<FlowLayout>(R.id.flTag)
                var layoutGroup = helper.getView<LinearLayout>(R.id.layoutMain)
                var tvMore = helper.getView<TextView>(R.id.tvMore)
                // Both the tag flow and the evaluation list are emptied before refilling, for the
                // same recycling reason as the case section.
                layoutTag.removeAllViews()
                layoutGroup.removeAllViews()
                item?.let {
                    item as ShopEvaluteListReponse
                    (item as ShopEvaluteListReponse).eval?.let {
                        layoutTag.setLineCout(2)
                        val tags = (item as ShopEvaluteListReponse).eval?.data?.tags
                        for (data in tags!!) {
                            val view = View.inflate(mContext, R.layout.bundle_index_item_evalute, null)
                            val tvContent = view.findViewById<TextView>(R.id.tvContent)
                            // A tag named "快速" with num 3 would read "快速 3".
                            tvContent.text = data.name + " " + data.num
                            // Each tag chip gets wrap-content width and height as
                            // MarginLayoutParams, so it is sized to its own text before the
                            // FlowLayout places it.
                            val layoutParams = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT)
                            view.layoutParams = layoutParams
                            layoutTag.addView(view)
                        }
                    }
                    (item as ShopEvaluteListReponse).data?.let {
                        val data = (item as ShopEvaluteListReponse).data
                        for (data in data!!) {
                            val evaluteView = View.inflate(mContext, R.layout.bundle_index_item_shop_evaluate_item, null)
                            val tvName = evaluteView.findViewById<TextView>(R.id.tvName)
                            val ratingbar=evaluteView.findViewById<RatingBar>(R.id.ratingbar)
                            val tvContent = evaluteView.findViewById<TextView>(R.id.tvContent)
                            val tvPrice = evaluteView.findViewById<TextView>(R.id.tvPrice)
                            // The mapping is 2 to 好评, 1 to 中评 and 0 to 差评. Any other score keeps
                            // the 好评 default. For example, score 1 gives "nickname  中评".
                            var score = "好评"
                            if (data.score == 2) {
                                score = "好评"
                            } else if (data.score == 1) {
                                score = "中评"
                            } else if (data.score == 0) {
                                score = "差评"
                            }
                            tvName.text = data.pnickname + "  " + score
                            ratingbar.setStar(data.overallScore)
                            tvContent.text = data.comment
                            // applyPattern replaces the initial pattern, so formatting always uses
                            // "###0.00" and shows two decimals. For example, 12.5 becomes "12.50"
                            // and 1234 becomes "1234.00". The result then goes through
                            // ZbjCommonUtils.removeTailZero before display.
                            val df = DecimalFormat("#.######")
                            df.applyPattern("###0.00")
                            // If atAmount is null, tvPrice keeps the text from the freshly
                            // inflated layout, and no date or amount is shown.
                            data.atAmount?.let {
                                var amount = df.format(data.atAmount?.toDouble())
                                amount = ZbjCommonUtils.removeTailZero(amount)
                                tvPrice.text = ZbjCommonUtils.getTimeFormatText(data.dateline) + "   交易金额¥" + amount
                            }
                            // Rows are added in list order, so the order of data is the order on
                            // screen.
                            layoutGroup.addView(evaluteView)
                        }
                    }
                }
                // "More" opens the full evaluation list for this shop.
                tvMore.setOnClickListener {
                    ARouter.getInstance().build("/index/evalute")
                            .withString("shopId", shopId)
                            .navigation()
                }
            }
            3 -> {
                item?.let {
                    item as ShopAptitude
                    if (item.data != null) {
                        val layoutGroup = helper.getView<LinearLayout>(R.id.layoutMain)
                        layoutGroup.removeAllViews()
                        val data = (item as ShopAptitude).data
                        // Each map entry becomes one row: the key is the label and the value is
                        // the image address. The rows follow the map's iteration order.
                        for ((key, value) in data!!) {
                            val view = View.inflate(mContext, R.layout.bundle_index_item_shop_aptitude_item, null)
                            val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
                            val tvName = view.findViewById<TextView>(R.id.tvName)
                            tvName.text = key
                            // The small-image download is used for the thumbnail. The full value
                            // is passed on untouched when the row is tapped.
                            ZbjImageCache.getInstance().downloadSmallImage(ivIcon, value, R.mipmap.bundle_index_default_file)
                            layoutGroup.addView(view)
                            // open the tapped aptitude image in the image viewer
                            view.setOnClickListener {
                                // The list is sent as its toString text, so a single value v
                                // arrives as "[v]". The receiving screen must parse that bracketed
                                // string rather than read a list extra.
                                val fileUrls = ArrayList<String>()
                                fileUrls.add(value)
                                ARouter.getInstance()
                                        .build("/base_im/viewpager")
                                        .withString("imageList", fileUrls.toString())
                                        .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

     /**
      * Null until setOnExpandStateChangeListener is called. Only type 1 rows read it.
      */
     private var onExpandStateChangeListener:ExpandableTextView.OnExpandStateChangeListener?=null
     /**
      * Stores the listener for later binds; rows already on screen keep the listener they were
      * given.
      */
     fun  setOnExpandStateChangeListener(onExpandStateChange: ExpandableTextView.OnExpandStateChangeListener){
        onExpandStateChangeListener=onExpandStateChange
    }

    companion object

}
