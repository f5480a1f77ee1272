/*
 * Builds a dialog from an inflated layout sized to 90% of the screen width, with setters that fill
 * its title, message, optional input field and up to two buttons. The constructor inflates and
 * sets the content view, so the setters and getInputContent can look up views as soon as the
 * dialog exists. Each setter looks its view up again by id rather than caching it.
 */
package com.telnoren.talentcloud.order.views

import android.content.Context
import android.support.v7.app.AppCompatDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.telnoren.talentcloud.order.R

class OrderApplyDialog(context: Context) : AppCompatDialog(context, R.style.bundle_order_dialog) {
    init {
        init()
    }

    private fun init() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.bundle_order_dialog_order_apply, null, false)
        setContentView(dialogView)
        // 对话框宽度为屏幕宽度的90%
        val mLp = window!!.attributes
        val mDisplayWidth = context.resources.displayMetrics.widthPixels
        // Example: a 1080-pixel-wide display gives 972 pixels, and toInt drops any fraction.
        mLp.width = (mDisplayWidth * 0.9).toInt()
        // The changed attributes are written back to the window so that the new width takes
        // effect.
        window!!.attributes = mLp

    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun setMessage(content: String?) {
        findViewById<TextView>(R.id.tvContent).text = content
    }

    /**
     * This only ever reveals the input. Passing false leaves its visibility as the layout or an
     * earlier call set it.
     */
    fun setCanInput(show: Boolean) {
        if (show) {
            findViewById<EditText>(R.id.etInput).visibility = View.VISIBLE
        }
    }

    /**
     * Reads the field's text even when the field is hidden.
     */
    fun getInputContent(): String {
        return findViewById<EditText>(R.id.etInput).text.toString()
    }

    fun setAction(leftBtnText: String?, rightBtnText: String?, leftListener: View.OnClickListener?, rightListener: View.OnClickListener?) {

        // TextUtils.isEmpty treats null and "" alike, and either one hides the left button and the
        // vBtnLine view instead of setting text and a listener. An empty right text hides only its
        // own button.
        if (!TextUtils.isEmpty(leftBtnText)) {
            findViewById<TextView>(R.id.tvBtnLeft).text = leftBtnText
            findViewById<TextView>(R.id.tvBtnLeft).setOnClickListener(leftListener)
        } else {
            findViewById<TextView>(R.id.tvBtnLeft).visibility = View.GONE
            findViewById<View>(R.id.vBtnLine).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(rightBtnText)) {
            findViewById<TextView>(R.id.tvBtnRight).text = rightBtnText
            findViewById<TextView>(R.id.tvBtnRight).setOnClickListener(rightListener)
        } else {
            findViewById<TextView>(R.id.tvBtnRight).visibility = View.GONE
        }
    }
}
