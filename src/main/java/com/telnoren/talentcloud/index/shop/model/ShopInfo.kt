/*
 * Holds a shop's profile: avatar URL, skills, name, licence number, descriptions, location,
 * certificates and real-identity data. Every field is nullable and starts null.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class ShopInfo {
    var headUrl: String? = null
    var skills: List<String>? = null
    var name: String? = null
    var licenseNo: String? = null
    var about: String? = null
    var companyIntro: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var userCertificate: List<Certificate>? = null
    var realInfo: RealInfoForFws? = null
}
