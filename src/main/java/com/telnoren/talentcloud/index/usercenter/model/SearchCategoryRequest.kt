/*
 * Posts to search/getCategoryList and carries no fields of its own.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("search/getCategoryList")
class SearchCategoryRequest : ZbjTinaBaseRequest()
