/*
 * Wraps a single nullable NextApprovalUserVO as data, which defaults to null, so readers need to
 * null-check it.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.bundle_workbench.model.NextApprovalUserVO
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class NextApprovalUserResponse : ZbjTinaBaseResponse() {

    var data: NextApprovalUserVO? = null
}
