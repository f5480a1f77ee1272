package com.telnoren.talentcloud.index.home.model

import android.support.annotation.Keep

/**
 * The enterprise's account manager (housekeeper) and the service it has used: managerId 0 for none.
 */
@Keep
class ManagerInfo {
    var managerId: Long? = null
    var userInfo: Manager? = null
    var consultNum: Int = 0
    var additionalNum: Int = 0
    var goldIngotNum: Int = 0
    var productName: String? = null

    @Keep
    class Manager {
        var userface: String? = null
        var truename: String? = null
        var mobi: String? = null
    }
}
