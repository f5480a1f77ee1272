/*
 * Search reply whose data holds a mutable list of Suppliers, or null.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.index.search.model.Suppliers
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class SearchResponse : ZbjTinaBaseResponse() {
    var data: MutableList<Suppliers>? = null
}
