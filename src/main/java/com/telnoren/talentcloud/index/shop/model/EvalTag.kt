/*
 * Evaluation counts per category plus a total, all defaulting to 0, and a nullable tag list.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class EvalTag {

    var badNum: Int = 0
    var midNum: Int = 0
    var goodNum: Int = 0
    var recommendNum: Int = 0
    var miunrecommendNumdNum: Int = 0
    var num: Int = 0
    var tags: List<EvalTagItem>? = null

}
