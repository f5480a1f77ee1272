/*
 * Unlike its siblings it also implements java.io.Serializable, and it holds one nullable
 * ResConsumeStandardScopeVO as data.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse
import java.io.Serializable

@AutoMode
class ConsumeStandardScopeResponse: ZbjTinaBaseResponse(), Serializable {
    var data: ResConsumeStandardScopeVO? = null

}
