/*
 * Response class that adds a success flag only this class can set.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse

class Test : ZbjTinaBaseResponse() {

    var success = false
        private set
}
