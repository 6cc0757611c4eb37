package com.elrivia.zysmartbulter.ui.video

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * Control component of the list player: a full-screen button at the bottom end whose tap is
 * handed to fullScreenClickListener, which switches the player in or out of full screen.
 */
class VodControlView(context: Context) : FrameLayout(context), IControlComponent {

    var fullScreenClickListener: (() -> Unit)? = null

    init {
        val fullScreen = ImageView(context)
        fullScreen.setImageResource(android.R.drawable.ic_menu_zoom)
        fullScreen.setOnClickListener { fullScreenClickListener?.invoke() }
        addView(fullScreen, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }
}
