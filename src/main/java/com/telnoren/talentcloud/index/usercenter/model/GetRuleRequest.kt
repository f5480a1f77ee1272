/*
 * Posts userId to manage/getEmployeeConsumePermission, and userId stays 0 unless it is set.
 */
package com.telnoren.talentcloud.index.usercenter.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("manage/getEmployeeConsumePermission")
class GetRuleRequest : ZbjTinaBaseRequest(){
    var userId: Long = 0
}
