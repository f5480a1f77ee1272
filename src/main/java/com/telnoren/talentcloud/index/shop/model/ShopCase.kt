/*
 * A mutable record of one case shown for a shop, where ids and counters default to zero, text
 * fields to null, and amount is kept as a string.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class ShopCase {

    var directoryId: Int? = 0
    var userId: Long = 0
    var nickname: String? = null
    var taskId: Long = 0
    var title: String? = null
    var amount: String? = null
    var coverFileinfoId: Int? = 0
    var customer: String? = null
    var content: String? = null
    var coverImg: String? = null
    var views: Int = 0
    var favNum: Int = 0
    var auditStatus: Int = 0
    var cycle: Int = 0
}
