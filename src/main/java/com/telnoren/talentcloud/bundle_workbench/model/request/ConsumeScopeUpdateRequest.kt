/*
 * Posts one consume standard to manage/setConsumeStandardList, with its id, name, a type code, the
 * outsource entries and a list of user ids.
 */
package com.telnoren.talentcloud.bundle_workbench.model.request

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeOutsourceVO
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/setConsumeStandardList")
class ConsumeScopeUpdateRequest : ZbjTinaBaseRequest() {

    var id: String? = null
    var outsource: List<ResConsumeOutsourceVO>? = null
    var standardName: String? = null
    var type: Int? = null
    var userIds: List<String>? = null
}
