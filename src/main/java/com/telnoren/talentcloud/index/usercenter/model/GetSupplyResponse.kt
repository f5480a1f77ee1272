/*
 * Supplier list reply whose data holds Suppliers items from the search model.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.index.search.model.Suppliers
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetSupplyResponse : ZbjTinaBaseResponse() {
    var data: MutableList<Suppliers>? = null
}
