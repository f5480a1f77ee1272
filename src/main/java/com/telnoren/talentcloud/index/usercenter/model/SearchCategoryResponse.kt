/*
 * Category list reply whose data is a read-only list of Category, or null.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.index.search.model.Category
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class SearchCategoryResponse : ZbjTinaBaseResponse(){
    var data:List<Category>? = null
}
