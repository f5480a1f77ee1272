/*
 * Posts a letter id and a nullable state string to the mark path, with eventType preset to
 * PERSON_LETTER and letterId defaulting to 0.
 */
package com.telnoren.talentcloud.index.shop.model

import com.tianpeng.client.tina.annotation.Post
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest

@Post("letter/markLetterState")
class MarkLettertRequest : ZbjTinaBaseRequest() {
    var state: String? = null
    var eventType =  "PERSON_LETTER"
    var letterId =  0
}
