/*
 * Plain mutable holder for a category's id, name, parent id and level.
 */
package com.telnoren.talentcloud.index.search.model

import android.support.annotation.Keep

@Keep
open class BaseCategory {
    var categoryId: Long = 0
    var categoryName: String? = null
    var parentCategoryId: Int? = 0
    var level: Int? = 0
}
