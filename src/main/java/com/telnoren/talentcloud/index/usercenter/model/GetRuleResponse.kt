/*
 * Reply holding a mutable list of ConsumeTypePermission, which is null when absent.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetRuleResponse : ZbjTinaBaseResponse(){
    var data: MutableList<ConsumeTypePermission>? = null
}
