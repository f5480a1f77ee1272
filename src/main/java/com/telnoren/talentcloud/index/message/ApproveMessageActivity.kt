/*
 * Gives LetterListActivity its title and its tap action; the base class handles loading and read
 * marking.
 */
package com.telnoren.talentcloud.index.message

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.index.message.model.LetterList

/**
 * Approval letters; each opens its approval, to be approved by this user.
 */
@Route(path = "/index/approve_message")
class ApproveMessageActivity : LetterListActivity() {

    override fun title(): String = "审批消息"

    override fun open(letter: LetterList) {
        // A letter with no letterList sends recordId "0". queryType "2" is passed as a fixed
        // string.
        ARouter.getInstance().build("/workbench/approval_detail")
                .withString("recordId", (letter.letterList?.infoId ?: 0).toString())
                .withString("queryType", "2")
                .navigation(this)
    }
}
