/*
 * Generic response wrapper read by Gson, holding payload, message and code, where code 0 means
 * success.
 */
package com.elrivia.zysmartbulter.module.base

import com.google.gson.annotations.SerializedName

class BaseData<T> {
    var data: T? = null

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("code")
    var code: Int = -1

    var state: State = State.Error

    val isSuccess: Boolean
        get() = code == 0
}
