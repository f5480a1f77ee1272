package com.telnoren.talentcloud.index.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telnoren.talentcloud.im.event.UnreadMsgEvent
import com.telnoren.talentcloud.index.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

class MessageView : RelativeLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.bundle_index_view_tab_message, this)
        HermesEventBus.getDefault().register(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.bundle_index_view_tab_message, this)
        HermesEventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HermesEventBus.getDefault().unregister(this)
    }

    fun setIsBlack(flag: Boolean) {
        if (flag) {
            findViewById<ImageView>(R.id.tab_message_icon).setImageResource(R.mipmap.bundle_index_icon_message_black)
        } else {
            findViewById<ImageView>(R.id.tab_message_icon).setImageResource(R.mipmap.bundle_index_icon_message)
        }
    }

    fun setNew(hasNew: Boolean) {
        if (hasNew) {
            findViewById<ImageView>(R.id.tab_message_new).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.tab_message_new).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UnreadMsgEvent?) {
        event?.let {
            if (it.unreadCount > 0) {
                setNew(true)
            } else {
                setNew(false)
            }
        }
    }

}
