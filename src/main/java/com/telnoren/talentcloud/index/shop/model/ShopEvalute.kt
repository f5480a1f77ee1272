/*
 * A mutable record of one evaluation where numeric fields default to zero, and text fields and the
 * impress list default to null. Amounts are carried as strings, score is an Int and overallScore
 * is a Float.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class ShopEvalute {
    var userId:Long = 0L
    var pUserId:Long = 0L
    var evaluationId:Long = 0L
    var taskId:Long = 0L
    var amount :String? = null
    var atAmount :String? = null
    var title :String? = null
    var comment:String? = null
    var nickname:String? = null
    var pnickname:String? = null
    var score:Int = 0
    var type:Int = 0
    var dateline:Long = 0L
    var impress:List<String>? = null
    var isrecommend:Int = 0
    var overallScore:Float= 0f
}
