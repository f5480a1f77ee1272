/*
 * Wraps a nullable list of ResConsumeStandardVO as data, extending ZbjTinaBaseResponse and marked
 * @AutoMode.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ConsumeStandardListResponse : ZbjTinaBaseResponse() {
    var data: List<ResConsumeStandardVO>? = null
}
