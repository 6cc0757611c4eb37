package com.elrivia.zysmartbulter.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts for the whole app. App.onCreate calls init(this) once; calls without a Context use
 * that application context and are dropped (not thrown) before it is set.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtil {

    private var appContext: Context? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun show(context: Context?, msg: String?) {
        val ctx = context?.applicationContext ?: context ?: appContext ?: return
        if (msg.isNullOrEmpty()) return
        // Toasts need a looper thread, so calls from other threads are posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun show(msg: String?) = show(null, msg)

    @JvmStatic
    fun show(@StringRes resId: Int) = show(appContext?.getString(resId))

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToast(context: Context?, msg: String?) = show(context, msg)

    @JvmStatic
    fun showText(msg: String?) = show(msg)

    @JvmStatic
    fun showTextRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showNotice(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun e(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showShort(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showMessage(msg: String?) = show(msg)

    @JvmStatic
    fun showMessageRes(@StringRes resId: Int) = show(resId)
}
