/*
 * Unread letters for one event type id, with a count and their list.
 */
package com.telnoren.talentcloud.index.message.model

import android.support.annotation.Keep

@Keep
class LetterNotRead {
    var count: Int = 0
    var eventTypeId: Int = 0
    var list: MutableList<LetterList>? = null
}
