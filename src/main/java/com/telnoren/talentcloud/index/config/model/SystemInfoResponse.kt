package com.telnoren.talentcloud.index.config.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

/**
 * The system settings: name to value; "service" holds the consume types (id to name) as JSON.
 */
class SystemInfoResponse : ZbjTinaBaseResponse() {
    var data: Map<String, String>? = null
}
