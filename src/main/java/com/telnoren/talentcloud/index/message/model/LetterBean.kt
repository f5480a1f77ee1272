/*
 * Plain data holder for one letter: id, title, channel and content text; @Keep stops shrinkers
 * removing it.
 */
package com.telnoren.talentcloud.index.message.model

import android.support.annotation.Keep

@Keep
class LetterBean {
    var infoId: Int = 0
    var letterTitle: String? = null
    var letterChannel: String? = null
    var letterContent: String? = null
}
