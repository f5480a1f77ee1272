/*
 * Shows a focusable drop-down popup whose content view holds an add item and a home item,
 * forwarding their clicks to a registered listener as positions 0 and 1. The constructor wires the
 * clicks and computes a horizontal offset. hideAdd(true) hides the add item and its divider, and
 * false shows them again. show anchors the popup below a view, shifted left by that offset. The
 * listener is read at click time, so it may be set after construction.
 */
package com.telnoren.talentcloud.index.view

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telnoren.talentcloud.index.R

class BoxPopupWindow(private var view: View, width: Int) : PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    private var xoff: Int = 0

    init {
        // The offset is the popup width minus 37dp in pixels; e.g. width 300 px at density 2 gives
        // 300 - 74 = 226.
        xoff = (width - TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37f, view.context.resources.displayMetrics)).toInt()
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        contentView.isFocusable = true
        val tvAdd = view.findViewById<View>(R.id.tvAdd)
        tvAdd?.setOnClickListener {
            if (onSeletedListener != null) {
                onSeletedListener!!.onSelected(0)
            }
        }
        view.findViewById<View>(R.id.tvHome).setOnClickListener {
            if (onSeletedListener != null) {
                onSeletedListener!!.onSelected(1)
            }
        }
    }

    fun hideAdd(show: Boolean) {
        if (show) {
            view.findViewById<View>(R.id.tvAdd)?.visibility = View.GONE
            view.findViewById<View>(R.id.tvline)?.visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.tvAdd)?.visibility = View.VISIBLE
            view.findViewById<View>(R.id.tvline)?.visibility = View.VISIBLE
        }
    }

    fun show(view: View) {
        showAsDropDown(view, -xoff, 0)
    }

    private var onSeletedListener: OnSeletedListener? = null

    fun setOnSeletedListener(onSeletedListener: OnSeletedListener) {
        this.onSeletedListener = onSeletedListener
    }

    interface OnSeletedListener {
        fun onSelected(position: Int)
    }
}
