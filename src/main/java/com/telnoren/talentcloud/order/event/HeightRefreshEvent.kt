/*
 * Carries a single nullable height value, which defaults to null.
 */
package com.telnoren.talentcloud.order.event

class HeightRefreshEvent {
    /* 高度 */
    var height: Int? = null
}
