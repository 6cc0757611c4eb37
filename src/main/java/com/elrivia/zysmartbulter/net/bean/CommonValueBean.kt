package com.elrivia.zysmartbulter.net.bean

/**
 * One configuration entry from the server: code names it, value holds the text (HTML for the
 * agreement and instruction pages).
 */
data class CommonValueBean(
    var code: String? = null,
    var name: String? = null,
    var value: String = ""
)
