/*
 * It has the same shape as GetIndexLetterResponse: a base response with an optional LetterList
 * list in data.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.index.message.model.LetterList
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetLetterListResponse : ZbjTinaBaseResponse() {

    var data: List<LetterList>? = null
}
