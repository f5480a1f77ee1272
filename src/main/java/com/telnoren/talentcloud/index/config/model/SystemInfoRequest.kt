/*
 * A Tina request with no fields of its own, posted to sys/getSystemInfo.
 */
package com.telnoren.talentcloud.index.config.model

import com.telnoren.talentcloud.network.ZbjTinaBaseRequest
import com.tianpeng.client.tina.annotation.Post

@Post("sys/getSystemInfo")
class SystemInfoRequest : ZbjTinaBaseRequest()
