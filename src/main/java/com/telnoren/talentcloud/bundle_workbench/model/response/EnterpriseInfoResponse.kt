/*
 * Carries one nullable EnterpriseInfo as data on top of ZbjTinaBaseResponse, marked @AutoMode like
 * its siblings.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.EnterpriseInfo
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class EnterpriseInfoResponse : ZbjTinaBaseResponse() {
    var data: EnterpriseInfo? = null
}
