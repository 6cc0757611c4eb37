/*
 * Gives app-wide shortcuts: one shared ApiService built through RetrofitUtil, the application
 * Resources, and String extensions for toasts and input checks. The validators read their minimum
 * lengths from integer resources on every call, so App.getInstance() must be ready before any of
 * them runs. The JvmName functions expose the same values to Java as apiService() and resources().
 */
package com.elrivia.zysmartbulter.common

import android.content.res.Resources
import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.http.RetrofitUtil
import com.elrivia.zysmartbulter.net.api.ApiService
import com.elrivia.zysmartbulter.util.PasswordRule
import com.elrivia.zysmartbulter.util.ToastUtil

/**
 * Created once, when this file's top-level state first initializes, and every read of api returns
 * this same instance.
 */
private val apiService: ApiService = RetrofitUtil.getService(ApiService::class.java)

val api: ApiService
    get() = apiService

val res: Resources
    get() = App.getInstance().resources

@JvmName("apiService")
fun getApi(): ApiService = api

@JvmName("resources")
fun getRes(): Resources = res

// 日志输出为空操作
fun String.e() {
}

// 日志输出为空操作
fun String.i() {
}

// 日志输出为空操作
fun log(msg: String) {
}

fun String.showToast() {
    ToastUtil.show(this)
}

/**
 * Only the length is checked, so any characters pass once the string reaches phone_length.
 */
fun String.isPhoneOk(): Boolean {
    return this.isNotEmpty() && this.length >= App.getInstance().resources.getInteger(R.integer.phone_length)
}

fun String.isVerCodeOk(): Boolean {
    return this.isNotEmpty() && this.length >= App.getInstance().resources.getInteger(R.integer.ver_code_length)
}

/**
 * The length check runs first, so too-short input never reaches PasswordRule.
 */
fun String.isPasswordOk(): Boolean {
    return this.isNotEmpty()
            && this.length >= App.getInstance().resources.getInteger(R.integer.password_length)
            && PasswordRule.isValid(this)
}

private const val BASE_TAG = "base_tag"
