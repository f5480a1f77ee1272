/*
 * Posts enterpriseName and enterprisePhone to user/submitEnterprise, and both values are required.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("user/submitEnterprise")
class TrialRequest(val enterpriseName: String, val enterprisePhone: String) : ZbjTinaBaseRequest()
