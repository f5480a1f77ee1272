/*
 * A frame layout that only inflates the shared base empty-view layout. The initView and initData
 * steps run right after inflation and have empty bodies.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnoren.talentcloud.bundle_workbench.R

class TestView(private val mContext:Context) : FrameLayout(mContext) {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.base_empty_view,this)
        initView()
        initData()
    }

    private fun initView() {
    }

    private fun initData() {

    }
}
