/*
 * Declares no fields of its own, so it exposes only the ZbjTinaBaseResponse members.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.tianpeng.client.tina.annotation.AutoMode
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

@AutoMode
class ConsumeScopeUpdateResponse : ZbjTinaBaseResponse(){

}
