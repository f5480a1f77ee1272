/*
 * An image entry as listed in CaseInfo.imgs. Width and height are strings, and mode is an int that
 * defaults to 0.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class DirectoryImg {

    var width: String? = null
    var height: String? = null
    var mode: Int = 0
    var imgUrl: String? = null
    var imgDesc: String? = null
    var fileinfoName: String? = null
}
