/*
 * Adds an optional child category list to the base fields.
 */
package com.telnoren.talentcloud.index.search.model

import android.support.annotation.Keep

@Keep
class Category : BaseCategory() {
    private var list: List<out BaseCategory>? = null

    fun getList(): List<BaseCategory>? {
        // Kotlin's List is read-only, so this cast always succeeds.
        return list as List<BaseCategory>?
    }

    fun setList(list: List<out BaseCategory>?) {
        this.list = list
    }
}
