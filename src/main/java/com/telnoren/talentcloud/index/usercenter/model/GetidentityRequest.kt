/*
 * Posts sessionId, sourceType and expire to memberIdentity/silentIdentity. It extends
 * TinaBaseRequest directly, not ZbjTinaBaseRequest.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.tianpeng.client.tina.annotation.Post
import com.tianpeng.client.tina.model.TinaBaseRequest

@Post("memberIdentity/silentIdentity")
class GetidentityRequest(var sessionId: String?, var sourceType: String, var expire: Long) : TinaBaseRequest()
