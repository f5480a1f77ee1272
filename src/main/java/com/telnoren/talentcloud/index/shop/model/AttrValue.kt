/*
 * A single attribute value name, which is null until set.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class AttrValue {
    var attrvalueName: String? = null
}
