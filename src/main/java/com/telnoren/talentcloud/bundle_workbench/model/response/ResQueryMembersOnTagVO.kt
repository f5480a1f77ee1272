/*
 * Groups member records under one organize id; members may be null.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

class ResQueryMembersOnTagVO {
  /**
   * 节点或标签ID
   */
  var organizeId: String? = null

  /**
   * 成员列表信息
   */
  var members: List<ResMembersInfoForm>? = null
}
