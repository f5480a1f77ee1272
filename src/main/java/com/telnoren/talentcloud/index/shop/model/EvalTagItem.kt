package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

/**
 * One impression tag of a shop's evaluations and how many gave it.
 */
@Keep
class EvalTagItem {
    var name: String? = null
    var num: Int = 0
}
