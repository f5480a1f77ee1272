/*
 * Shows a full-width popup holding a six-column grid of province names read from a string array,
 * and reports the tapped name. showAreaPop builds the view, adapter and window on each call, so
 * the lateinit fields are set only once it has run. A pick is passed on to selectedListener and
 * closes the popup, as does any touch on the popup view that no child handles.
 */
package com.telnoren.talentcloud.index.search.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.adapter.AreaSortAdapter

class AreaPop(private val mContext: Context) {
    private lateinit var popWindow: PopupWindow
    private lateinit var popView: View
    private lateinit var recyclerView: RecyclerView

    var selectedListener: SelectedListener? = null

    fun showAreaPop(parentView: View, area: String, height: Int, dismissListener: PopupWindow.OnDismissListener?) {
        popView = View.inflate(mContext, R.layout.bundle_index_pop_search_area, null)
        recyclerView = popView.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(mContext, 6)

        val mData = mContext.resources.getStringArray(R.array.bundle_index_province)
        val list = ArrayList<String>()
        for (item in mData) {
            list.add(item)
        }
        // An empty area is replaced by the literal 全国 before it is passed to the adapter.
        val adapter = if (area == "") {
            AreaSortAdapter(R.layout.bundle_index_item_search_sort_area, list, "全国")
        } else {
            AreaSortAdapter(R.layout.bundle_index_item_search_sort_area, list, area)
        }
        recyclerView.adapter = adapter

        // A pick forwards the name and then dismisses popWindow, which is assigned below, before
        // the popup can be shown or tapped.
        adapter.selectedListener = (object : SelectedListener {

            override fun onSelected(cityName: String) {
                if (selectedListener != null) {
                    selectedListener!!.onSelected(cityName)
                }
                popWindow.dismiss()
            }
        })

        // The last argument makes the popup focusable, so it takes key input and outside touches.
        popWindow = object : PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height, true) {}
        //设置pop基础属性
        setDefaultPopAttr()
        // The dismiss listener runs on every way of closing the popup: a pick, an outside touch or
        // a touch on the view; passing null sets none.
        popWindow.setOnDismissListener(dismissListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0+：按 parentView 在窗口中的位置，显示在其下方
            val location = IntArray(2)
            parentView.getLocationInWindow(location)
            // Casts mContext to Activity. y is parentView's top in the window plus its height,
            // e.g. top 200 and height 48 place the popup at y 248.
            popWindow.showAtLocation((mContext as Activity).window.decorView, Gravity.NO_GRAVITY, 0, location[1] + parentView.height)
        } else {
            // Below 7.0, showAsDropDown anchors the popup directly under parentView.
            popWindow.showAsDropDown(parentView)
        }
    }

    /**
     * 设置完整显示的pop弹框属性：透明、外部可以点击，点击pop外部区域会触发dismiss()的OnDismissListener()
     */
    private fun setDefaultPopAttr() {
        popWindow.let {
            it.animationStyle = R.style.base_alphaAnimation
            it.isFocusable = true
            it.isOutsideTouchable = true
            it.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            // A non-null background is what lets outside touches dismiss the popup on older
            // Android versions.
            it.setBackgroundDrawable(BitmapDrawable())
        }
        popView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                popWindow.dismiss();
                // Returning false leaves the event to normal handling after the dismiss.
                return false
            }
        })
    }

    interface SelectedListener {
        fun onSelected(cityName: String)
    }
}
