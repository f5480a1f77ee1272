/*
 * Response whose data holds one CaseInfo, or null when not set.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class CaseInfoResponse : ZbjTinaBaseResponse() {

    var data: CaseInfo? = null
}
