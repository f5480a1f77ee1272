/*
 * Member record returned in ResQueryMembersOnTagVO, linking a user to one ResNodeInfoVO node.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import java.util.Date

class ResMembersInfoForm {
  var userId: String? = null
  var memberName: String? = null
  var memberEmail: String? = null
  var memberMobile: String? = null
  var ageInfo: Date? = null
  /**
   * Holds one node, not a list.
   */
  var nodes: ResNodeInfoVO? = null

  /**
   * 用户所在节点的状态
   */
  var memberStatus: Byte? = null
}
