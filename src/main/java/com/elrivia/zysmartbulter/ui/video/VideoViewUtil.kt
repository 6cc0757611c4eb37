package com.elrivia.zysmartbulter.ui.video

import android.view.View
import android.view.ViewGroup

/**
 * Helpers for moving the one shared video view between list rows.
 */
object VideoViewUtil {

    /**
     * Detaches view from its parent, if it has one, so it can be added to another row.
     */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
