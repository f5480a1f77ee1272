/*
 * Holds three nullable strings, card_pic, license_pic and letter_pic, all null by default.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class RealInfoForFws {

    var card_pic: String? = null
    var license_pic: String? = null
    var letter_pic: String? = null

}
