/*
 * A base response whose data carries a single nullable LetterCenter object rather than a list.
 */
package com.telnoren.talentcloud.index.shop.model

import com.telnoren.talentcloud.index.message.model.LetterCenter
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class GetLetterNoReadListResponse : ZbjTinaBaseResponse() {
    var data: LetterCenter? = null
}
