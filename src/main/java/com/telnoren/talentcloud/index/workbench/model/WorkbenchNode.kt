/*
 * Workbench entry with an integer fallback image, optional image, name and URL, plus a canSee flag
 * defaulting to false.
 */
package com.telnoren.talentcloud.index.workbench.model

class WorkbenchNode(var defaultImg: Int, var img: String? = "", var name: String? = "", var canSee: Boolean = false, var goUrl: String? = "")
