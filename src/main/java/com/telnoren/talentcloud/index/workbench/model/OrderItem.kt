/*
 * Order entry with an integer fallback image, optional image, name and target URL, and a count
 * defaulting to zero.
 */
package com.telnoren.talentcloud.index.workbench.model

class OrderItem(var defaultImg: Int, var img: String? = "", var name: String? = "",
                var goUrl: String? = "", var num: Int = 0)
