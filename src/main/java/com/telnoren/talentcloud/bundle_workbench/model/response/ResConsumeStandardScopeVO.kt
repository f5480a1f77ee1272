/*
 * Serializable standard scope whose nested user and outsource items are Serializable too.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import java.io.Serializable

class ResConsumeStandardScopeVO : Serializable {
  var id: String? = null
  var standardName: String? = null
  var enterpriseId: Int? = null
  var serviceType: Int? = null
  var userInfoVOList: List<ResConsumeUserInfoVO>? = null
  var outsourceList: List<ResConsumeOutsourceVO>? = null

  /**
   * Stored separately; it is not computed from userInfoVOList.
   */
  var userCount: Int? = null
}
