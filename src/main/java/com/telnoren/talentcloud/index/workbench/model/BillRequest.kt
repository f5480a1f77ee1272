/*
 * Empty request whose Post annotation alone supplies the report/getCorporateReporting path.
 */
package com.telnoren.talentcloud.index.workbench.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("report/getCorporateReporting")
class BillRequest : ZbjTinaBaseRequest()
