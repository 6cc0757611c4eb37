/*
 * Draws a filled triangle that spans the view's full width along the top and meets at a point at
 * the bottom center. Its fill color can be changed at runtime.
 */
package com.tornevan.slider.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private val path = Path()
    private var color = Color.BLACK


    init {
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.BLUE
    }

    /**
     * The path is rebuilt from the current measured size on every draw. For example, a 40×20 view
     * gives the points (0,0), (40,0) and (20,20).
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        path.run {
            val w = measuredWidth.toFloat()
            val h = measuredHeight.toFloat()
            reset()
            moveTo(0f, 0f)
            lineTo(w, 0f)
            lineTo(w / 2f, h)
            close()
            canvas?.drawPath(path, mPaint)
        }

    }

    /**
     * 设置填充颜色
     */
    fun setArrowColor(color: Int) {
        this.color = color
        mPaint.color = color
        // Requests a redraw so the new paint color shows immediately.
        invalidate()
    }
}
