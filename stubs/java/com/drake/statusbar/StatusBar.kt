// Stand-in for drake StatusBar (stubs/): colours the status bar and sets its dark/light icons.
package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

/** Paints the status bar [color]; [darkMode] true asks for dark icons, false for light ones, null leaves them. */
@Suppress("DEPRECATION")
fun Activity.immersive(@ColorInt color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    window.statusBarColor = color
    if (darkMode == null) return
    val decor = window.decorView
    val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    decor.systemUiVisibility = if (darkMode) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
}
