/*
 * Three float scores for quality, attitude and speed, each defaulting to 0.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class EvalDistribution {

    var quality: Float = 0.0f
    var attitude: Float = 0.0f
    var speed: Float = 0.0f
}
