/*
 * Message hub: the contact row opens the IM list. On each resume, a single unread-list request
 * fills the order and approval rows. showLetters sets each row's badge and click target from the
 * response. Until the first reply arrives, those two rows have no click handler.
 */
package com.telnoren.talentcloud.index.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.QMUITopBar
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.message.model.LetterNotRead
import com.telnoren.talentcloud.index.shop.model.GetLetterNoReadListRequest
import com.telnoren.talentcloud.index.shop.model.GetLetterNoReadListResponse
import com.telnoren.toolkit.ZbjToast
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack

/**
 * The message centre: order and approval letters with their unread counts, and the IM contacts.
 */
@Route(path = "/index/message_center")
class MessageCenterActivity : BaseFragmentActivity() {

    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_message_center
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        topBar.setTitle("消息中心")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<View>(R.id.layoutContact).setOnClickListener {
            ARouter.getInstance().build("/index/contactlist").navigation(this)
        }
    }

    /**
     * Reloading on every resume refreshes the counts after the user returns from a letter list
     * where letters were marked read.
     */
    override fun onResume() {
        super.onResume()
        Tina.build().call(GetLetterNoReadListRequest()).callBack(object : TinaSingleCallBack<GetLetterNoReadListResponse> {
            override fun onSuccess(response: GetLetterNoReadListResponse?) {
                showLetters(R.id.layoutOrder, R.id.tvOrderCount, "/index/order_message", response?.data?.order)
                showLetters(R.id.layoutApprove, R.id.tvApproveCount, "/index/approve_message", response?.data?.approve)
            }

            // On failure the rows keep their earlier handlers, or none on the first load, and only
            // a toast is shown.
            override fun onFail(e: TinaException?) {
                ZbjToast.show(this@MessageCenterActivity, e?.errorMsg)
            }
        }).request()
    }

    private fun showLetters(rowId: Int, countId: Int, path: String, letters: LetterNotRead?) {
        val count = findViewById<TextView>(countId)
        // The badge is hidden for a missing entry or a count of 0; a count of 3 shows "3".
        count.visibility = if (letters != null && letters.count > 0) View.VISIBLE else View.GONE
        count.text = letters?.count?.toString()
        findViewById<View>(rowId).setOnClickListener {
            // A missing entry or eventTypeId passes an empty string, which LetterListActivity then
            // puts in its request as the type.
            ARouter.getInstance().build(path).withString("eventTypeId", letters?.eventTypeId?.toString() ?: "")
                    .navigation(this)
        }
    }
}
