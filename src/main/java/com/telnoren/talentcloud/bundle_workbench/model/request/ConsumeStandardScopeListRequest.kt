/*
 * Asks manage/getConsumeStandardDetailList for the detail list of one standard, given its
 * standardId.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getConsumeStandardDetailList")
class ConsumeStandardScopeListRequest : ZbjTinaBaseRequest() {
    var standardId: String? = null
}
