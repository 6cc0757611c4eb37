package com.elrivia.zysmartbulter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elrivia.zysmartbulter.R

/**
 * Voice level meter of the record dialog: a row of bars around the middle whose heights follow the
 * levels given to updateLevel (0 quiet, MAX_LEVEL and above full height), older levels moving
 * outward. stopAnimation flattens it.
 */
class SoundAnimationFrame(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    companion object {
        const val MAX_LEVEL = 4
        private const val BARS = 9
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_primary)
    }

    /** Level per bar, index 0 the middle bar. */
    private val levels = IntArray(BARS / 2 + 1)

    fun updateLevel(level: Int) {
        for (i in levels.lastIndex downTo 1) levels[i] = levels[i - 1]
        levels[0] = level.coerceIn(0, MAX_LEVEL)
        invalidate()
    }

    fun stopAnimation() {
        levels.fill(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width.toFloat() / BARS
        val barWidth = slot / 2
        val centerY = height / 2f
        for (i in 0 until BARS) {
            val level = levels[Math.abs(i - BARS / 2)]
            // A quiet bar keeps a height of one bar width, so the meter never disappears.
            val half = Math.max(barWidth / 2, centerY * level / MAX_LEVEL)
            val left = i * slot + (slot - barWidth) / 2
            canvas.drawRoundRect(left, centerY - half, left + barWidth, centerY + half, barWidth / 2, barWidth / 2, paint)
        }
    }
}
