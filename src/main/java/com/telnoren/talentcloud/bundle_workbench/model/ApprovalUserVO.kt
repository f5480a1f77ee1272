/*
 * Approver id and name; @Keep shields the class from code shrinking.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import android.support.annotation.Keep

/**
 * 审批人返回实体对象
 */
@Keep
class ApprovalUserVO{
    var userId:String? = null
    var userName :String? = null

}
