/*
 * Process-wide settings for the extension helpers: an app context, debug flag, log tag,
 * shared-preferences name and a main-thread Handler.
 */
package com.elrivia.zysmartbulter.module.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper

// ============================================ AndroidKTX配置 ==================================================
@SuppressLint("StaticFieldLeak")
object AndroidKTX {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var isDebug = true
    var defaultLogTag = "androidktx"
    var sharedPrefName = "androidktx"
    var handler = Handler(Looper.getMainLooper())

    /**
     * If omitted, the tag and preferences name keep their current values, while isDebug goes back
     * to true.
     */
    fun init(
        context: Context, isDebug: Boolean = true,
        defaultLogTag: String = this.defaultLogTag, sharedPrefName: String = this.sharedPrefName
    ) {
        this.context = context
        this.isDebug = isDebug
        this.defaultLogTag = defaultLogTag
        this.sharedPrefName = sharedPrefName
    }
}
