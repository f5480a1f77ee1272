/*
 * A row that inflates the point-textview layout on construction and exposes setText to fill its
 * single content label.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telnoren.talentcloud.bundle_workbench.R
import kotlinx.android.synthetic.main.bundle_workbench_point_textview.view.*

class PointTextView(context: Context?) : LinearLayout(context)  {

    init {
        LayoutInflater.from(context).inflate(R.layout.bundle_workbench_point_textview, this)
    }

    fun setText(text:String){
        content.text = text
    }
    
}
