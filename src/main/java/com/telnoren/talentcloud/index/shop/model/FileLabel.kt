/*
 * A mutable holder for a label name plus four nullable integer fields, each starting at zero.
 */
package com.telnoren.talentcloud.index.shop.model

import android.support.annotation.Keep

@Keep
class FileLabel {

    var labelName: String? = null
    var labelId: Int? = 0
    var filesystemId: Int? = 0
    var labelUsehot: Int? = 0
    var labelSearchhot: Int? = 0
}
