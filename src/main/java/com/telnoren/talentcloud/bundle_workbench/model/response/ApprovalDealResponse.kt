/*
 * Marked @AutoMode but adds no fields, so only ZbjTinaBaseResponse's own members carry the result.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ApprovalDealResponse : ZbjTinaBaseResponse() {

}
