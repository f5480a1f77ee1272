/*
 * Binds shop evaluations into RecyclerView rows. Each row shows the reviewer nickname, the
 * formatted date, the transaction amount, the comment text, a bad, medium or good label and a
 * progress bar for the overall score. Rows are inflated once and their views are cached in the
 * holder. addAll appends further evaluations and redraws the whole list.
 */
package com.telnoren.talentcloud.index.shop.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.utils.ZbjCommonUtils

import java.text.DecimalFormat

/**
 * @name EvaluateRecyclerAdapter
 * @package com.telnoren.talentcloud.index.shop.adapter
 */

class EvaluateRecyclerAdapter(private var context: Context, private var data: MutableList<ShopEvalute>)
                        : RecyclerView.Adapter<EvaluateRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateRecyclerAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bundle_index_item_evalute_comment_listview, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: EvaluateRecyclerAdapter.ViewHolder, position: Int) {
        val evaluate = data[position]
        holder.nameTextView.text = evaluate.pnickname
        holder.dateTextView.text = ZbjCommonUtils.getTimeFormatText(evaluate.dateline)
        // The pattern always gives two decimals, so 12.5 becomes "12.50" before it is passed to
        // removeTailZero.
        val format = DecimalFormat("###0.00")
        val atAmount = evaluate.atAmount
        if (atAmount != null) {
            val money = ZbjCommonUtils.removeTailZero(format.format(atAmount.toDouble()))
            holder.moneyTextView.text = (context.getString(R.string.bundle_index_the_amount_of_the_transaction) + money)
        } else {
            holder.moneyTextView.text = ""
        }
        holder.contentTextView.text = evaluate.comment
        // Scores 0, 1 and 2 map to the bad, medium and good labels, each with a fixed prefix. Any
        // other score leaves the text as it was.
        when (evaluate.score) {
            0 -> holder.typeTextView.text = ("的" + context.getString(R.string.bundle_index_bad_comment))
            1 -> holder.typeTextView.text = ("的" + context.getString(R.string.bundle_index_medium_comment))
            2 -> holder.typeTextView.text = ("的" + context.getString(R.string.bundle_index_good_comment))
        }
        // Scales a 0 to 5 score to a percentage, so an overall score of 4 gives 4 * 100 / 5 = 80.
        holder.progressBar.progress = (evaluate.overallScore * 100 / 5).toInt()
    }

    override fun getItemCount(): Int = data.size

    /**
     * Ignores null or empty input, so no redraw happens. Otherwise it appends to the backing list
     * and refreshes every row, not just the new range.
     */
    fun addAll(data: List<ShopEvalute>?) {
        if (data != null && data.size > 0) {
            this.data.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the six child views once per inflated row, so binding reuses them without further
     * searches.
     */
    inner class ViewHolder(itemView : View): RecyclerView.ViewHolder(itemView){
        lateinit var nameTextView: TextView
        lateinit var dateTextView: TextView
        lateinit var moneyTextView: TextView
        lateinit var contentTextView: TextView
        lateinit var typeTextView: TextView
        lateinit var progressBar: ProgressBar
        init {
            nameTextView = itemView.findViewById(R.id.tv_name)
            dateTextView = itemView.findViewById(R.id.tv_date)
            moneyTextView = itemView.findViewById(R.id.tv_money)
            contentTextView = itemView.findViewById(R.id.tv_content)
            typeTextView = itemView.findViewById(R.id.tv_type)
            progressBar = itemView.findViewById(R.id.progressbar)
        }
    }
}
