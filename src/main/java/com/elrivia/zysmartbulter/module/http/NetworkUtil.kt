/*
 * Reports whether the active network, read through the application instance's ConnectivityManager,
 * uses Wi-Fi or cellular transport.
 */
package com.elrivia.zysmartbulter.module.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.elrivia.zysmartbulter.App

object NetworkUtil {

    fun isNetworkConnected(): Boolean {
        var result : Boolean = false
        var cm = App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
        // A missing active network or missing capabilities returns false before any transport is
        // checked.
        var actNetInfo = cm.activeNetwork ?: return false
        var capabilities = cm.getNetworkCapabilities(actNetInfo) ?: return false
        // Transports other than Wi-Fi and cellular, such as Ethernet, give false, and actual
        // internet reachability is not tested.
        result = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
        return result
    }
}
