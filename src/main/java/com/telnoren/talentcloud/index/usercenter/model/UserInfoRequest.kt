/*
 * Posts to user/getUserInfo and carries no fields of its own.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("user/getUserInfo")
class UserInfoRequest : ZbjTinaBaseRequest()
