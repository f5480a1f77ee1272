/*
 * Reply whose data is the shared UserInfo model, or null when absent.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.model.UserInfo
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class UserInfoResponse: ZbjTinaBaseResponse(){
    var data: UserInfo? = null
}
