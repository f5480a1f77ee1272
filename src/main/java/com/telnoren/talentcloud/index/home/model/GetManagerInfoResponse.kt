/*
 * Wraps a ManagerInfo in data, which stays null until it is filled.
 */
package com.telnoren.talentcloud.index.home.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetManagerInfoResponse : ZbjTinaBaseResponse() {
    var data: ManagerInfo? = null
}
