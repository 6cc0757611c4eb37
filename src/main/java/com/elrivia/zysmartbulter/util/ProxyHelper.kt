/*
 * Makes one HttpProxyCacheServer on the first getProxy call and returns that same server to every
 * later caller.
 */
package com.elrivia.zysmartbulter.util

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

/**
 * One video cache for the app.
 */
object ProxyHelper {
    private var proxy: HttpProxyCacheServer? = null

    /**
     * The application context is used, so the long-lived server keeps no reference to the caller.
     */
    fun getProxy(context: Context): HttpProxyCacheServer =
        proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }
}
