package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

/**
 * 消费标准列表请求: the standards of one consume type (every type when type is null),
 * answered by ConsumeStandardListResponse.
 */
@Post("manage/getConsumeStandardList")
class ConsumeStandardListRequest : ZbjTinaBaseRequest() {
    var type: Int? = null
}
