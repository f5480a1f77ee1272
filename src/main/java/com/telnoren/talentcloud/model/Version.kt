/*
 * Version details held as nullable text fields plus an optional list of intro lines.
 */
package com.telnoren.talentcloud.model

class Version {
    var url: String? = null
    var version: String? = null
    var status: String? = null
    var intro: List<String>? = null
    var prompt: String? = null
}
