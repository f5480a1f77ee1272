/*
 * Holds the user's permission names as strings, and @Keep stops code shrinking from removing it.
 */
package com.telnoren.talentcloud.index.usercenter.model

import android.support.annotation.Keep

@Keep
class UserPermission {
    var userPermissions: List<String>? = null
}
