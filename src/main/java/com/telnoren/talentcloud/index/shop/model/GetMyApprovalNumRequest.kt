/*
 * This request has no fields and targets the approval count path given in its @Post annotation.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("approval/queryToMyApprovalNum")
class GetMyApprovalNumRequest : ZbjTinaBaseRequest() {
}
