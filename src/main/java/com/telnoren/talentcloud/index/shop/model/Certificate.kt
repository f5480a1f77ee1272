/*
 * A certificate record of text fields and numeric ids, times and state. Every field starts as
 * null, so readers must handle missing values. @Keep stops code shrinking from removing these
 * members.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class Certificate{
    var getDate:String? = null
    var add:String? = null
    var numbers:String? = null
    var managerName:String? = null
    var imgurl:String? = null
    var name:String? = null
    var addTime:Int? = null
    var state:Int? = null
    var refuseMsg:String? = null
    var updateTime:Int? = null
    var certificate1id:Int? = null
    var certificate2id:Int? = null
    var certificateId:Long? = null
    var verifyTime:Int? = null
}
