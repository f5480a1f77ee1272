/*
 * Shows a full-width popup of four sort options in a radio group, pre-checks the option matching
 * the given sort code, and reports the tapped option's code and display label to selectedListener
 * before closing. Each call to showComprehensivePop inflates a new view and builds a new
 * PopupWindow into the lateinit fields, so setDefaultPopAttr and the touch and check handlers must
 * only run after that call has set them. On API 24 and later the popup is placed from the anchor's
 * window position; on older versions it drops down from the anchor.
 */
package com.telnoren.talentcloud.index.search.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RadioGroup

import com.telnoren.talentcloud.index.R

/*
* 搜索结果页筛选弹框 - 综合排序
*/
class SortPop(val mContext: Context) {
    private lateinit var popWindow: PopupWindow
    private lateinit var popView: View
    private lateinit var radioGroup : RadioGroup
    /**
     * May stay null; a choice then still closes the popup but reports nothing.
     */
    var selectedListener: SelectedListener? = null

    fun showComprehensivePop(parentView: View, sort:Int, height:Int, dismissListener: PopupWindow.OnDismissListener?){
        popView = View.inflate(mContext, R.layout.bundle_index_pop_search_sort, null)
        radioGroup = popView.findViewById(R.id.radio_group)
        // Runs before the change listener is attached, so pre-checking the current sort does not
        // report a selection or close the popup.
        initSelectedStatu(sort)
        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // Starts as the comprehensive code and label, so a checked id matching none of the
                // four buttons reports comprehensive.
                var sort = FilterLabel.RES_COMPREHENSIVE
                var label = mContext.resources.getString(R.string.bundle_index_sort_comprehensive)
                if (checkedId == R.id.radio_bt_comprehensive){
                    sort = FilterLabel.RES_COMPREHENSIVE
                    label = mContext.resources.getString(R.string.bundle_index_sort_comprehensive)
                } else if (checkedId == R.id.radio_bt_sale){
                    sort = FilterLabel.RES_SALE
                    label = mContext.resources.getString(R.string.bundle_index_sort_sale)
                } else if (checkedId == R.id.radio_bt_praise){
                    sort = FilterLabel.RES_PRAISE
                    label = mContext.resources.getString(R.string.bundle_index_sort_praise)
                } else if (checkedId == R.id.radio_bt_evaluate){
                    sort = FilterLabel.RES_EVALUATE
                    label = mContext.resources.getString(R.string.bundle_index_sort_evaluate)
                }
                if (selectedListener != null){
                    selectedListener!!.onSelected(sort, label)
                }
                popWindow.dismiss()
            }
        })
        // The caller picks the height; the width fills the parent and the final true makes the
        // window focusable.
        popWindow = object : PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height,true){}
        setDefaultPopAttr()
        popWindow.setOnDismissListener(dismissListener)
        // The popup's top is the anchor's top in the window plus its height, so an anchor at y 300
        // and 120 pixels tall puts the popup at y 420. This path casts mContext to Activity and
        // fails with a ClassCastException for any other context.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            parentView.getLocationInWindow(location)
            popWindow.showAtLocation(
                    (mContext as Activity).window.decorView, Gravity.NO_GRAVITY, 0, location[1] + parentView.height)
        } else{
            popWindow.showAsDropDown(parentView)
        }
    }

    /**
     * A sort code matching none of the four values leaves every button unchecked.
     */
    private fun initSelectedStatu(sort: Int){
        if (FilterLabel.RES_COMPREHENSIVE == sort){
            radioGroup.check(R.id.radio_bt_comprehensive)
        } else if (FilterLabel.RES_SALE == sort){
            radioGroup.check(R.id.radio_bt_sale)
        } else if (FilterLabel.RES_PRAISE == sort){
            radioGroup.check(R.id.radio_bt_praise)
        } else if (FilterLabel.RES_EVALUATE == sort){
            radioGroup.check(R.id.radio_bt_evaluate)
        }
    }

    private fun setDefaultPopAttr(){
        popWindow.animationStyle = R.style.base_alphaAnimation
        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true
        //设置popWindow的inputMethodMode属性：
        // INPUT_METHOD_FROM_FOCUSABLE
        // INPUT_METHOD_NEEDED
        // INPUT_METHOD_NOT_NEEDED
        // INPUT_METHOD_NEEDED 表示popWindow需要与输入法交互
        popWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        //设置popWindow的softInputMode属性：
        //SOFT_INPUT_STATE_UNCHANGED,
        //SOFT_INPUT_STATE_HIDDEN,
        //SOFT_INPUT_STATE_ALWAYS_HIDDEN,
        //SOFT_INPUT_STATE_VISIBLE,
        //SOFT_INPUT_STATE_ALWAYS_VISIBLE,
        //SOFT_INPUT_ADJUST_RESIZE,
        //SOFT_INPUT_ADJUST_PAN,
        //SOFT_INPUT_ADJUST_NOTHING
        //SOFT_INPUT_ADJUST_UNSPECIFIED
        popWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        popWindow.setBackgroundDrawable(BitmapDrawable())
        // Touches that reach the root view itself rather than a button close the popup; returning
        // false leaves the event unconsumed.
        popView.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                popWindow.dismiss()
                return false
            }
        })
    }

    /**
     * Receives one of the four FilterLabel sort codes and the matching localized label string.
     */
    interface SelectedListener{
        fun onSelected(sort: Int, label: String)
    }
}
