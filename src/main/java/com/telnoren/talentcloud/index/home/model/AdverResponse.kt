package com.telnoren.talentcloud.index.home.model

import android.support.annotation.Keep
import com.telnoren.talentcloud.adver.model.NewAdver

/**
 * The ad modules of the home page, in the order they show.
 */
@Keep
class AdverResponse {
    var data: Data? = null

    @Keep
    class Data {
        var moduleList: List<NewAdver>? = null
    }
}
