/*
 * A base response whose data holds a nullable list of LetterList entries, null until it is filled.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.index.message.model.LetterList
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetIndexLetterResponse : ZbjTinaBaseResponse() {
    var data: List<LetterList>? = null
}
