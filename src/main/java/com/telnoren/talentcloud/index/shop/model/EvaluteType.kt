/*
 * Defines four integer constants, 1 through 4, that serve as evaluation type codes.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
object EvaluteType {
    const val TYPE_GOOD = 1
    const val TYPE_NORMAL = 2
    const val TYPE_BAD = 3
    const val TYPE_GOOD_NODEFAULT = 4

}
