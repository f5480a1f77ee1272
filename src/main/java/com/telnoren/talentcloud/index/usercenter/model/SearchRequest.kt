/*
 * Posts an enterprise search to search/enterpriseSeach with optional category ids and query.
 * Paging starts at 1 with 10 per page, sortType defaults to 5 and cityName to empty.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("search/enterpriseSeach")
class SearchRequest : ZbjTinaBaseRequest(){
    var categoryIds:MutableList<Long>? = null
    var query:String? = null
    var start:Int = 1
    var size:Int = 10
    var sortType:Int = 5
    var cityName:String = ""
}
