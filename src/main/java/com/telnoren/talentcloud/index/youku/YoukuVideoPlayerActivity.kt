/*
 * Shows a top bar and a WebView from the com.tencent.smtt SDK that loads the embed URL for the
 * given video id.
 */
package com.telnoren.talentcloud.index.youku

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUITopBar
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.tencent.smtt.sdk.WebView

/**
 * Plays a Youku video (extra videoId) in Youku's web player.
 */
@Route(path = "/index/video")
class YoukuVideoPlayerActivity : BaseFragmentActivity() {

    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        topBar.setTitle("视频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val player = findViewById<WebView>(R.id.videoView)
        // JavaScript is switched on before loadUrl so that it applies to the page being loaded.
        player.settings.javaScriptEnabled = true
        // A missing videoId extra appends the text "null" to the URL.
        player.loadUrl("https://player.youku.com/embed/" + intent.getStringExtra("videoId"))
    }
}
