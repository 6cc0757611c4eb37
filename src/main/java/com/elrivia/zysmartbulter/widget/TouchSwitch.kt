/*
 * Extends Switch to paint a close label centred on the left quarter and an open label centred on
 * the right quarter on top of its normal drawing. The white paint marks the label for the current
 * checked state. A horizontal swipe of more than 10 px toward the other side, detected in
 * onTouchEvent, flips the state through setChecked(checked, true). That call records isFromUser so
 * listeners can tell user changes from calls to setChecked(checked, false). performClick returns
 * false without calling super, so CompoundButton's click toggle does not run.
 */
package com.elrivia.zysmartbulter.widget

import com.elrivia.zysmartbulter.util.DimensionUtil
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch
import com.elrivia.zysmartbulter.R
import kotlin.math.abs

class TouchSwitch(context: Context, attrs: AttributeSet?) : Switch(context, attrs) {
    /**
     * Only the two-argument setChecked updates this; the inherited one-argument setChecked leaves
     * the previous value in place.
     */
    var isFromUser = false
        private set

    private var initialX = 0f
    /**
     * Half the measured height, refreshed on each onMeasure and used as the vertical centre of
     * both labels.
     */
    private var measureCenterY = 0

    private val paintSelect by lazy {
        Paint().apply {
            color = Color.WHITE
            textSize = DimensionUtil.sp2px(context, 18f).toFloat()
            isAntiAlias = true
            isDither = true
        }
    }

    private val paintUnselected by lazy {
        Paint().apply {
            color = Color.BLACK
            textSize = DimensionUtil.sp2px(context, 18f).toFloat()
            isAntiAlias = true
            isDither = true
        }
    }

    private val textHeight by lazy {
        paintSelect.fontMetrics.descent - paintSelect.fontMetrics.ascent
    }

    private val openFontWidth by lazy {
        paintSelect.measureText(context.getString(R.string.text_open))
    }

    private val closeFontWidth by lazy {
        paintSelect.measureText(context.getString(R.string.text_close))
    }

    override fun draw(c: Canvas) {
        super.draw(c)
        // Centres the font box on measureCenterY. For example, top -20, bottom 5 and centre 30
        // give a baseline of 30 + 12.5 - 5 = 37.5.
        val textY = measureCenterY + ((paintSelect.fontMetrics.bottom - paintSelect.fontMetrics.top) / 2) - paintSelect.fontMetrics.bottom
        // Example: a width of 200 and a close label 40 wide put its left edge at 50 - 20 = 30. The
        // open label centres on 150 in the same way.
        val fontXClose = measuredWidth/4f - (closeFontWidth/2)
        val fontXOpen = measuredWidth - (measuredWidth/4f) - (openFontWidth/2)
        // Both paints share one text size, so widths measured with paintSelect also fit the black
        // paint.
        if (isChecked){
            c.drawText(context.getString(R.string.text_close), fontXClose, textY, paintUnselected)
            c.drawText(context.getString(R.string.text_open),fontXOpen,textY,paintSelect)
        }else{
            c.drawText(context.getString(R.string.text_close),fontXClose,textY,paintSelect)
            c.drawText(context.getString(R.string.text_open),fontXOpen,textY,paintUnselected)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureCenterY = measuredHeight / 2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
            }

            MotionEvent.ACTION_UP -> {
                // Only movement toward the opposite side counts. For example, unchecked with down
                // at 40 and up at 55 gives a delta of 15 > 10, which turns the switch on; a delta
                // of 8 changes nothing.
                val xAxisChangeFlag = if (isChecked) {
                    event.x - initialX < 0
                } else {
                    event.x - initialX > 0
                }
                if (xAxisChangeFlag) {
                    if (abs(event.x - initialX) > 10) {
                        setChecked(!isChecked, true)
                    }
                }
            }

            else -> {

            }
        }

        // The event still reaches Switch's own handling after the swipe check.
        return super.onTouchEvent(event)
    }

    fun setChecked(checked: Boolean, isFromUser: Boolean) {
        // The flag is stored before super.setChecked so that change listeners fired inside it read
        // the new value. invalidate then repaints the labels with the swapped paints.
        this.isFromUser = isFromUser
        super.setChecked(checked)
        invalidate()
    }

    override fun performClick(): Boolean {
        return false
    }
}
