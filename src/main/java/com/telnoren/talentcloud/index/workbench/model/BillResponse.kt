/*
 * Response whose optional data nests an optional circle object carrying an amount as text, so
 * readers must null-check each level.
 */
package com.telnoren.talentcloud.index.workbench.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class BillResponse : ZbjTinaBaseResponse() {
    var data: Data? = null

    class Data {
        var circleVO: CorporateReportingCircleVO? = null

    }

    class CorporateReportingCircleVO {
        var amount: String? = null

    }
}
