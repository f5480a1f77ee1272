/*
 * A Tina request with no fields, posted to user/getManagerInfo.
 */
package com.telnoren.talentcloud.index.home.model

import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import com.tianpeng.client.tina.annotation.Post

@Post("user/getManagerInfo")
class GetManagerInfoRequest : ZbjTinaBaseRequest()
