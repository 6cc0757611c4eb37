/*
 * Exception carrying a numeric code, message and the raw response text behind it.
 */
package com.elrivia.zysmartbulter.module.http.error

class ApiException(
    var code: Int,
    override var message: String?,
    private val originData: String
) : Exception(message) {

    fun code(): Int = code

    fun message(): String? = message

    fun originData(): String = originData
}
