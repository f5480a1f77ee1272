package com.telnoren.talentcloud.index.home.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

/**
 * The home page's ad modules, as a JSON document of an AdverResponse.
 */
class IndexAdverResponse : ZbjTinaBaseResponse() {
    var data: String? = null
}
