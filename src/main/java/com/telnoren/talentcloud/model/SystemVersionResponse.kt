/*
 * Response wrapping an optional Version in its data field, so callers must null-check it.
 */
package com.telnoren.talentcloud.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class SystemVersionResponse : ZbjTinaBaseResponse() {
    var data: Version? = null
}
