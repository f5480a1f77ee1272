/*
 * Gives LetterListActivity its title and opens the order detail screen for a tapped letter.
 */
package com.telnoren.talentcloud.index.message

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.index.message.model.LetterList

/**
 * Order letters; each opens its order.
 */
@Route(path = "/index/order_message")
class OrderMessageActivity : LetterListActivity() {

    override fun title(): String = "订单消息"

    override fun open(letter: LetterList) {
        // A letter with no letterList opens orderId 0.
        ARouter.getInstance().build("/order/detail_info").withLong("orderId", (letter.letterList?.infoId ?: 0).toLong())
                .navigation(this)
    }
}
