/*
 * A base response whose data is a non-null Int count starting at zero.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetMyApprovalNumResponse : ZbjTinaBaseResponse() {

    var data: Int = 0
}
