/*
 * Mutable record of one supplier: head URL, comment ratio, quarter count, brand, user type,
 * province, city, id, case count, a case and expert tag names.
 */
package com.telnoren.talentcloud.index.search.model

import android.support.annotation.Keep

import com.telnoren.talentcloud.index.shop.model.CaseInfo

@Keep
class Suppliers {
    var headUrl: String? = null
    var goodCommentRatio: String? = null
    var lastQuarterCount_All: Int = 0
    var brandName: String? = null
    var userType: Int? = 0
    var provinceName: String? = null
    var cityName: String? = null
    var id: Long = 0
    var caseNum: Int? = 0
    var caseInfo: CaseInfo? = null
    var expertTagNames: List<String>? = null
}
