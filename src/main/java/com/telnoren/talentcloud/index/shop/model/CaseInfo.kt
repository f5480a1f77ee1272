/*
 * Case details with text fields, directory and user ids, attributes and images; the ids default to
 * 0 and all other fields are nullable.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class CaseInfo {

    var directoryId: Long = 0
    var amount: String? = null
    var coverImg: String? = null
    var title: String? = null
    var richText: String? = null
    var userId: Long = 0
    var content: String? = null
    var attrs: List<AttrDetail>? = null
    var imgs: List<DirectoryImg>? = null
}
