package com.elrivia.zysmartbulter.util

import com.elrivia.zysmartbulter.common.Constants

/**
 * Turns a file path the server returns into a full URL on the API server; full URLs and empty
 * strings come back unchanged.
 */
object UrlUtil {

    @JvmStatic
    fun getFullUrl(path: String): String {
        if (path.isEmpty() || path.contains("://")) return path
        return Constants.getServerConfig()[0].trimEnd('/') + "/" + path.trimStart('/')
    }
}

fun String.toImageUrl(): String = UrlUtil.getFullUrl(this)
