package com.elrivia.zysmartbulter.util

import android.content.Context
import android.util.TypedValue

/**
 * dp and sp to pixels with the context's display metrics, rounded to the nearest pixel.
 */
object DimensionUtil {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    )

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    )
}
