/*
 * Builds a horizontal row of child views, one per page, where the current page is a wide 20x5 dp
 * bar and the others are 9x5 dp bars in LONG mode or 6x6 dp rounded dots in DOT mode. setCount,
 * setCurrent and setMode each store their value and then rebuild every child through
 * resetIndicators. bindViewPager2 routes page selections into setCurrent. setCount defers its work
 * with post, so a setCurrent made right after it runs before the new count is stored.
 */
package com.elrivia.zysmartbulter.widget

import com.elrivia.zysmartbulter.util.DimensionUtil
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.elrivia.zysmartbulter.R

class SwitchIndicator(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    companion object{
        /**
         * Accepted values for mode; any other value is drawn the same as DOT because
         * resetIndicators only tests for LONG.
         */
        const val LONG= 0
        const val DOT= 1
    }

    /**
     * Mirrors the children added in resetIndicators and is cleared together with them.
     */
    private val views = mutableListOf<View>()

    private val normalColor: Int
    private val selectedColor: Int

    private var count = 0
    private var index = 0

    private var mode=0

    init {
        normalColor = ContextCompat.getColor(context, R.color.color_text_grey_949494)
        selectedColor = ContextCompat.getColor(context, R.color.color_primary)
        orientation = HORIZONTAL
        mode=LONG
    }

    /**
     * The corner radius is half of 6 dp, so a 6x6 dp child becomes a circle. The bounds set here
     * are replaced by the view's own size once the drawable is used as a background.
     */
    private fun createNormalShape(): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.color = ColorStateList.valueOf(normalColor)
        val width = DimensionUtil.dp2px(context, 6f)
        gradientDrawable.cornerRadius = width / 2f
        gradientDrawable.setBounds(Rect(0, 0, width, width))
        return gradientDrawable
    }

    private fun createSelectedShape(): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.color = ColorStateList.valueOf(selectedColor)
        val width = DimensionUtil.dp2px(context, 1f)
        val x2 = width * 20
        // The radius is 3 dp built from the rounded 1 dp pixel value. For example, with 2 px per
        // dp it is 6*2/2 = 6 px.
        gradientDrawable.cornerRadius = 6*width / 2f
        gradientDrawable.setBounds(Rect(0, 0, x2, x2))
        return gradientDrawable
    }

    /**
     * The selected shape is chosen while the child's isSelected is true, so colour follows the
     * isSelected flag set in resetIndicators.
     */
    private fun createShape(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            createSelectedShape()
        )
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_selected),
            createNormalShape()
        )
        return stateListDrawable
    }

    private fun resetIndicators() {
        views.clear()
        this.removeAllViews()
        // Example: count 3, index 1, LONG mode gives children of 9x5, 20x5 and 9x5 dp, with a 7.5
        // dp left margin on the second and third.
        for (i in 0 until count) {
            val view = View(context)
            // Every branch below replaces these params, so this size never survives.
            view.layoutParams = LayoutParams(DimensionUtil.dp2px(context, 6f), DimensionUtil.dp2px(context, 6f))
            view.background = createShape()
            if(i!=index){
                if(mode== LONG){
                    view.layoutParams = LayoutParams(DimensionUtil.dp2px(context, 9f), DimensionUtil.dp2px(context, 5f))
                }else{
                    view.layoutParams = LayoutParams(DimensionUtil.dp2px(context, 6f), DimensionUtil.dp2px(context, 6f))
                }
            }else{
                view.layoutParams = LayoutParams(DimensionUtil.dp2px(context, 20f), DimensionUtil.dp2px(context, 5f))
            }
            view.isSelected = i == index
            addView(view)
            // The first child gets no margin, so spacing only appears between items. The cast
            // holds because LinearLayout.LayoutParams extends MarginLayoutParams.
            if (i != 0) {
                val margin = view.layoutParams as ViewGroup.MarginLayoutParams
                margin.leftMargin = DimensionUtil.dp2px(context, 7.5f)
                view.layoutParams = margin
            }
            views.add(view)
        }
    }

    fun bindViewPager2(vp: ViewPager2) {
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrent(position)
            }
        })
    }

    fun setCount(count: Int, index: Int) {
        post {
            this.count = count
            // Clamps into the valid range. For example, count 5 with index 9 becomes 4, and count
            // 0 gives index 0 with no children built.
            this.index = index.coerceIn(0, if (count > 0) count - 1 else 0)
            resetIndicators()
            invalidate()
        }
    }

    /**
     * Unlike setCount, this does not clamp, so an index outside 0 until count leaves every item
     * unselected and drawn at the short size.
     */
    fun setCurrent(index: Int) {
        this.index = index
        resetIndicators()
    }

    fun setMode(mode: Int) {
        this.mode = mode
        resetIndicators()
    }

}
