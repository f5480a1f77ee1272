/*
 * A row that inflates the flow-text item layout. setText fills its content label, and hideArrow
 * sets the arrow icon to GONE, so it stops taking up space in the row.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telnoren.talentcloud.bundle_workbench.R
import kotlinx.android.synthetic.main.bundle_workbench_item_flow_text.view.*

class FlowTextView(context: Context?) :LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.bundle_workbench_item_flow_text,this)
    }

    fun setText(text:String){
        
        content.text = text
    }

    fun hideArrow(){
        icon_arrow.visibility = View.GONE
    }
}
