/*
 * Result categories a response can carry; BaseData starts in Error.
 */
package com.elrivia.zysmartbulter.module.base

enum class State {
    Success,
    Error,
    TokenExpired,
    OTHER
}
