package com.elrivia.zysmartbulter.util

import android.content.Context
import android.content.Intent

/**
 * Puts a number on the app's launcher icon through the badge broadcast that launchers with
 * number badges listen for; launchers without them ignore it.
 */
object BadgeHelper {

    @JvmStatic
    fun setBadgeCount(context: Context, count: Int) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher.className))
    }
}
