/*
 * Holds one entry of ShopEvalDistribution.impressionTop: a name and a nullable Long count.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class ImpressionTopN {

    var name: String? = null
    var num: Long? = 0L
}
