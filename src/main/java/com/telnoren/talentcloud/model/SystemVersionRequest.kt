/*
 * Empty request whose Post annotation alone supplies the sys/verison path it is sent to.
 */
package com.telnoren.talentcloud.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("sys/verison")
class SystemVersionRequest : ZbjTinaBaseRequest()
