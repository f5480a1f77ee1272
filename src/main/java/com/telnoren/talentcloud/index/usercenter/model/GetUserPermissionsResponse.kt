/*
 * Reply whose data holds a single UserPermission, or null when absent.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetUserPermissionsResponse : ZbjTinaBaseResponse() {
    var data: UserPermission? = null
}
