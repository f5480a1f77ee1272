/*
 * A named attribute with its value list, as held in CaseInfo.attrs.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class AttrDetail {

    var attrName: String? = null
    var attrValueDetailNVOList: List<AttrValue>? = null

}
