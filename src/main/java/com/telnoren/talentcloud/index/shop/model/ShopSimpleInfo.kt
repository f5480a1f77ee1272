/*
 * Summary of a shop's current state: avatar, name, location and review figures. The rating,
 * good-review count and total are kept as Strings.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class ShopSimpleInfo {
    var headUrl: String? = null
    //店铺名称
    var name: String? = null
    //所属的省份
    var provinceName: String? = null
    var cityName: String? = null
    //好评率
    var positive: String? = null
    //好评数量
    var goodScore: String? = null
    //评论总数
    var totalCnt: String? = null
}
