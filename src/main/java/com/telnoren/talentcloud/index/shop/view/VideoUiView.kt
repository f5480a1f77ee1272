/*
 * Shows a video thumbnail for a DirectoryImg and, when it is tapped, opens the "/index/video"
 * route with a video id taken from the item's fileinfoName. setViewUi must be called after
 * construction: it sets the parent's margins, loads the thumbnail into videoLayout, parses the id
 * into youkuId and installs the click handler. The handler reads youkuId at click time, so calling
 * setViewUi again changes what a tap opens.
 */
package com.telnoren.talentcloud.index.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.event.AudioFinishEvent
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.model.DirectoryImg
import com.telnoren.toolkit.ZbjToast
import com.telnoren.toolkit.cache.ZbjImageCache
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * desc : 视频的布局UI
 */
class VideoUiView : LinearLayout {
    /**
     * Filled in by both constructors after inflation; mContext is kept for the toast.
     */
    internal var mContext: Context
    internal var videoParentLayout: LinearLayout
    internal var videoLayout: LinearLayout
    /**
     * An empty value means no playable id, and the click handler checks for that.
     */
    internal var youkuId = ""

    constructor(context: Context) : super(context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.bundle_index_layout_video_ui, this)
        videoParentLayout = findViewById(R.id.video_parent_layout) as LinearLayout
        videoLayout = findViewById(R.id.video_layout) as LinearLayout
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.bundle_index_layout_video_ui, this)
        videoParentLayout = findViewById(R.id.video_parent_layout) as LinearLayout
        videoLayout = findViewById(R.id.video_layout) as LinearLayout
    }

    /**
     * When isShowTopBottomSplit is true the parent gets a bottom margin of 20 pixels, otherwise
     * none. Both branches replace any layout params set earlier.
     */
    fun setViewUi(shopVideo: DirectoryImg, isShowTopBottomSplit: Boolean) {
        if (isShowTopBottomSplit == true) {
            val layoutParam = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParam.topMargin = 0
            layoutParam.bottomMargin = 20
            videoParentLayout.setLayoutParams(layoutParam)
        } else {
            val layoutParam = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParam.topMargin = 0
            layoutParam.bottomMargin = 0
            videoParentLayout.setLayoutParams(layoutParam)
        }
        val thumbnail = shopVideo.imgUrl
        val videoResUrl = shopVideo.fileinfoName

        ZbjImageCache.getInstance().downloadImage(videoLayout, thumbnail,
                R.mipmap.bundle_index_default_file)

        // Reset first, so a view that is reused does not keep the previous video's id when the new
        // url gives none.
        youkuId = ""
        // the video id sits between the last "id_" and ".html" of the url
        if (videoResUrl != null && "" != videoResUrl) {
            // For "a/id_abc.html" this gives "abc". Without ".html", or with it before "id_",
            // no id is set.
            val ind_id = videoResUrl!!.lastIndexOf("id_")
            val ind_html = videoResUrl!!.lastIndexOf(".html")
            // With a null or empty url this assignment is skipped and youkuId stays
            // empty.
            if (ind_html >= ind_id + 3) {
                youkuId = videoResUrl!!.substring(ind_id + 3, ind_html)
            }
        }
        // Each call replaces the previous click listener instead of adding another one.
        videoLayout.setOnClickListener(object : View.OnClickListener {

            override fun onClick(arg0: View) {
                if ("" != youkuId) {
                    // The AudioFinishEvent is posted before navigation, so subscribers can react
                    // before the video screen opens.
                    HermesEventBus.getDefault().post(AudioFinishEvent())
                    ARouter.getInstance().build("/index/video")
                            .withString("videoId", youkuId).navigation()
                } else {
                    // Shown when parsing left youkuId empty, including when the url was null or
                    // empty.
                    ZbjToast.show(mContext, "无效视频")
                }
            }

        })
    }
}
