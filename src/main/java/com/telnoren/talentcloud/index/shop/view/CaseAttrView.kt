/*
 * Shows up to two key/value label pairs from an inflated layout. Either buildWith overload fills
 * them and returns the view for chaining. A shown value always comes from the first entry of the
 * attribute's value list.
 */
package com.telnoren.talentcloud.index.shop.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.model.AttrDetail

class CaseAttrView @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context)
                .inflate(R.layout.bundle_index_case_attr_view, this, true)
        ButterKnife.bind(this)
    }

    /**
     * Needs at least one attribute, since attrs[0] throws on an empty call. Each attribute used
     * needs a non-null, non-empty value list, or the lookup throws. Attributes after the second
     * are ignored.
     */
    fun buildWith(vararg attrs: AttrDetail): CaseAttrView {
        val att1 = attrs[0]
        findViewById<TextView>(R.id.case_attr_key1).text = att1.attrName + ":"
        findViewById<TextView>(R.id.case_attr_value1).text = att1.attrValueDetailNVOList!![0].attrvalueName
        if (attrs.size > 1) {
            val att2 = attrs[1]
            findViewById<TextView>(R.id.case_attr_key2).text = att2.attrName + ":"
            findViewById<TextView>(R.id.case_attr_value2).text = att2.attrValueDetailNVOList!![0].attrvalueName
        }
        return this
    }

    /**
     * Puts the price in the first pair with the yuan sign, at 16sp in a fixed color. The second
     * pair keeps its inflated text when attr is null.
     */
    fun buildWith(amount:String, attr: AttrDetail?): CaseAttrView {
        findViewById<TextView>(R.id.case_attr_key1).text = "价格:"
        findViewById<TextView>(R.id.case_attr_value1).text = "¥"+amount
        findViewById<TextView>(R.id.case_attr_value1).textSize = 16f
        findViewById<TextView>(R.id.case_attr_value1).setTextColor(Color.parseColor("#d95348"))
        if (null != attr) {
            findViewById<TextView>(R.id.case_attr_key2).text = attr.attrName + ":"
            findViewById<TextView>(R.id.case_attr_value2).text = attr.attrValueDetailNVOList!![0].attrvalueName
        }
        return this
    }

}
