/*
 * A horizontal bar with three tabs for good, normal and bad comments, built by inflating a layout
 * into itself. Tapping a tab highlights it and then tells an optional OnBarSelectedListener which
 * tab was chosen. Highlighting always starts with barReset, which clears all three tabs, so at
 * most one tab looks selected. The three counts are set separately through setCommentNum and do
 * not affect which tab is selected.
 */
package com.telnoren.talentcloud.index.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telnoren.talentcloud.index.R

class CommentBar : LinearLayout {

    /**
     * lateinit: reading it before setOnBarSelectedListener throws, so each click handler checks
     * isInitialized and simply skips the callback when no listener was set.
     */
    lateinit var mCommentBarSelectedListener: OnBarSelectedListener

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this bar;
     * initView must run after that because it looks them up by id.
     */
    constructor(context: Context) : super(context) {
        setOrientation(LinearLayout.HORIZONTAL)
        LayoutInflater.from(context).inflate(R.layout.bundle_index_view_evalute_bar, this, true)
        initView()
    }

    /**
     * Used when the bar is declared in XML; it does the same setup as the single-argument
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOrientation(LinearLayout.HORIZONTAL)
        LayoutInflater.from(context).inflate(R.layout.bundle_index_view_evalute_bar, this, true)
        initView()
    }

    /**
     * In each handler the bar updates its own highlight before calling the listener, so the
     * listener already sees the new tab as selected.
     */
    private fun initView() {
        findViewById<RelativeLayout>(R.id.layout_goodconment)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {
                        setGoodTab()
                        if (::mCommentBarSelectedListener.isInitialized) {
                            mCommentBarSelectedListener.onGoodCommentClicked()
                        }
                    }
                })
        findViewById<RelativeLayout>(R.id.layout_normalconment)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {
                        setNormalTab()
                        if (::mCommentBarSelectedListener.isInitialized) {
                            mCommentBarSelectedListener.onNormalCommentClicked()
                        }
                    }
                })
        findViewById<RelativeLayout>(R.id.layout_badconment)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {
                        setBadTab()
                        if (::mCommentBarSelectedListener.isInitialized) {
                            mCommentBarSelectedListener.onBadCommentClicked()
                        }
                    }
                })
    }

    /**
     * Public so a caller can select a tab without firing the listener, for example to show an
     * initial state; the bad and normal setters follow the same steps.
     */
    fun setGoodTab() {
        barReset()
        val goodBottomview = findViewById<View>(R.id.goodconment_bottomview)
        goodBottomview.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_goodconment_num)
                .setTextColor(getResources().getColor(R.color.bundle_index_d95348))
        findViewById<TextView>(R.id.tv_goodconment)
                .setTextColor(getResources().getColor(R.color.bundle_index_d95348))
    }

    fun setNormalTab() {
        barReset()
        val normalBottomview = findViewById<View>(R.id.normalconment_bottomview)
        normalBottomview.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_normalconment_num)
                .setTextColor(getResources().getColor(R.color.bundle_index_d95348))
        findViewById<TextView>(R.id.tv_normalconment)
                .setTextColor(getResources().getColor(R.color.bundle_index_d95348))
    }

    fun setBadTab() {
        barReset()
        val badBottomview = findViewById<View>(R.id.badconment_bottomview)
        badBottomview.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_badconment_num)
                .setTextColor(getResources().getColor(R.color.bundle_index_d95348))
        findViewById<TextView>(R.id.tv_badconment)
                .setTextColor(getResources().getColor(R.color.bundle_index_d95348))
    }

    /**
     * Underline views are set to GONE, so they take no layout space, and all six labels go back to
     * the default menu font color.
     */
    private fun barReset() {
        findViewById<View>(R.id.goodconment_bottomview).visibility = View.GONE
        findViewById<View>(R.id.normalconment_bottomview).visibility = View.GONE
        findViewById<View>(R.id.badconment_bottomview).visibility = View.GONE
        findViewById<TextView>(R.id.tv_goodconment_num)
                .setTextColor(getResources().getColor(R.color.bundle_index_evalute_menu_font))
        findViewById<TextView>(R.id.tv_goodconment)
                .setTextColor(getResources().getColor(R.color.bundle_index_evalute_menu_font))
        findViewById<TextView>(R.id.tv_normalconment_num)
                .setTextColor(getResources().getColor(R.color.bundle_index_evalute_menu_font))
        findViewById<TextView>(R.id.tv_normalconment)
                .setTextColor(getResources().getColor(R.color.bundle_index_evalute_menu_font))
        findViewById<TextView>(R.id.tv_badconment_num)
                .setTextColor(getResources().getColor(R.color.bundle_index_evalute_menu_font))
        findViewById<TextView>(R.id.tv_badconment)
                .setTextColor(getResources().getColor(R.color.bundle_index_evalute_menu_font))
    }

    /**
     * Only the number labels change; the selected tab stays as it is. For example, (12, 3, 0)
     * shows "12", "3" and "0".
     */
    fun setCommentNum(goodconmentNum: Int, normalconmentNum: Int, badconmentNum: Int) {
        findViewById<TextView>(R.id.tv_goodconment_num).setText(goodconmentNum.toString() + "")
        findViewById<TextView>(R.id.tv_normalconment_num).setText(normalconmentNum.toString() + "")
        findViewById<TextView>(R.id.tv_badconment_num).setText(badconmentNum.toString() + "")
    }

    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    fun setOnBarSelectedListener(listener: OnBarSelectedListener) {
        mCommentBarSelectedListener = listener
    }

    /**
     * Callbacks fire only after the matching tab has been highlighted.
     */
    interface OnBarSelectedListener {

        fun onGoodCommentClicked()

        fun onNormalCommentClicked()

        fun onBadCommentClicked()
    }
}
