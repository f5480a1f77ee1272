/*
 * Holds a nullable MembersInfoVO as data, and unlike the other responses here it carries no
 * @AutoMode annotation.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class EmployeeBaseInfoResponse : ZbjTinaBaseResponse() {
    var data: MembersInfoVO? = null
}
