/*
 * One letter entry with its id, nested letter details, title, read flag and send time.
 */
package com.telnoren.talentcloud.index.message.model

import android.support.annotation.Keep

@Keep
class LetterList {
    var id: Int = 0
    var letterList: LetterBean? = null
    var letterTitle: String? = null
    var readedFlg: Int? = 0
    var sendTime: Int = 0
}
