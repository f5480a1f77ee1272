/*
 * Shows a top bar with a back button above a container that holds the conversation list fragment.
 */
package com.telnoren.talentcloud.index.message

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUITopBar
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.im.fragment.ConversationListDynamicFragment
import com.telnoren.talentcloud.index.R

/**
 * The IM conversations with suppliers.
 */
@Route(path = "/index/contactlist")
class IMActivity : BaseFragmentActivity() {

    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_im
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        topBar.setTitle("在线咨询")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.imContent, ConversationListDynamicFragment()).commit()
        }
    }
}
