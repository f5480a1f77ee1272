/*
 * Serializable user item in ResConsumeStandardScopeVO's user list; all fields are nullable
 * strings.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import java.io.Serializable

class ResConsumeUserInfoVO : Serializable {
  var userId: String? = null
  var userName: String? = null
  var department: String? = null
  var role: String? = null
}
