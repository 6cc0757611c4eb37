package com.elrivia.zysmartbulter.util

/**
 * Password characters rule (the length minimum is checked by the callers): visible ASCII only,
 * with at least one letter and one digit.
 */
object PasswordRule {

    private val rule = Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]+$")

    @JvmStatic
    fun isValid(pwd: String): Boolean = rule.matches(pwd)
}
