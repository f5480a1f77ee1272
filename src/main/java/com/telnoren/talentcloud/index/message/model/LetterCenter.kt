/*
 * Groups unread letters into two sets, one named order and one named approve.
 */
package com.telnoren.talentcloud.index.message.model

import android.support.annotation.Keep

@Keep
class LetterCenter {
    var order: LetterNotRead? = null
    var approve: LetterNotRead? = null
}
