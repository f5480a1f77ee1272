/*
 * Splits tag forms into default and custom lists, both nullable.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class ResQueryTagsAndCountVO {
    var defaultForms: List<ResTagsForm>? = null
    var customForms: List<ResTagsForm>? = null
}
