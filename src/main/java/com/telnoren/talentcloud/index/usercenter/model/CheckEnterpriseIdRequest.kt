/*
 * Posts to sys/checkEnterpriseId and carries no fields of its own.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("sys/checkEnterpriseId")
class CheckEnterpriseIdRequest: ZbjTinaBaseRequest()
