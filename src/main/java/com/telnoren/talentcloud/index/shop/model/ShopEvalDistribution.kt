/*
 * Summarizes a shop's evaluations with nested EvalDistribution levels, three Double ratios, good,
 * middle, poor and total integer counts, and a list of top impressions.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class ShopEvalDistribution {

    var userEvalLevel: EvalDistribution? = null
    var domainEvalLevel: EvalDistribution? = null
    var speedPer: Double = 0.0
    var attitudePer: Double = 0.0
    var qualityPer: Double = 0.0
    var goodScore: Int = 0
    var middleScore: Int = 0
    var poorScore: Int = 0
    var totalCnt: Int = 0
    var impressionTop: List<ImpressionTopN>? = null
}
