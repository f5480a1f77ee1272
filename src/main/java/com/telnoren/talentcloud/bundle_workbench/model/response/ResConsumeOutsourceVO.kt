/*
 * Serializable classification id with its amount, held as a string.
 */
package com.telnoren.talentcloud.bundle_workbench.model.response

import java.io.Serializable

class ResConsumeOutsourceVO : Serializable {
  var classificationId: Int? = null
  var amount: String? = null
}
