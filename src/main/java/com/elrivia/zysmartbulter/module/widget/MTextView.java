/*
 * Draws a text view's compound drawable at a fixed size read from layout attributes and shifts the
 * drawable-plus-text block to the middle of the view. The constructor reads the size once. onDraw
 * then resizes the left drawable, or the top one when there is no left drawable, keeps only that
 * drawable, and translates the canvas before letting the superclass draw. A left drawable centres
 * the block horizontally and a top drawable centres it vertically.
 */
package com.elrivia.zysmartbulter.module.widget;

import com.elrivia.zysmartbulter.util.DimensionUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrivia.zysmartbulter.R;

public class MTextView extends AppCompatTextView {

    private int drawableWidth;
    private int drawableHeight;


    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both sizes default to the pixel value DimensionUtil.dpToPx gives for 15. The typed array
        // is recycled once it has been read, as the platform requires.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTextView);
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.MTextView_drawableWidth, DimensionUtil.dpToPx(getContext(), 15.0f));
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.MTextView_drawableHeight, DimensionUtil.dpToPx(getContext(), 15.0f));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable leftDrawable = drawables[0];
            if (leftDrawable != null) {
                leftDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                // Setting the compound drawables here drops any top, right or bottom drawable.
                setCompoundDrawables(leftDrawable, null, null, null);
                // Without horizontal gravity the text is drawn without the centring shift.
                if (!Gravity.isHorizontal(getGravity())) {
                    super.onDraw(canvas);
                    return;
                }
                int spaceWidth = getCompoundDrawablePadding();
                float restWidth = getWidth() - drawableWidth - spaceWidth - getPaddingStart() - getPaddingEnd();
                float textWidth = getPaint().measureText(getText().toString());
                // Text wider than the space left after the drawable, gap and padding is capped at
                // that space. Example: width 200, no padding, drawable 30, gap 10, text 60 gives
                // restWidth 160, contentWidth 100 and a shift of (200 - 100) / 2 = 50.
                float fixedTextWidth = Math.min(textWidth,restWidth);
                float contentWidth = drawableWidth + spaceWidth + fixedTextWidth;
                canvas.translate((getWidth()- getPaddingRight()- getPaddingLeft() - contentWidth) / 2, 0);
            } else {
                Drawable topDrawable = drawables[1];
                if (topDrawable != null) {
                    topDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                    setCompoundDrawables(null, topDrawable, null, null);
                    if (!Gravity.isVertical(getGravity())) {
                        super.onDraw(canvas);
                        return;
                    }
                    Rect rect = new Rect();
                    getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
                    // Uses the measured text bounds, not the line height. Example: height 100, no
                    // padding, text height 20, gap 10, drawable 30 gives content 60 and a shift of
                    // (100 - 60) / 2 = 20.
                    float contentWidth = rect.height() + getCompoundDrawablePadding() + drawableHeight;
                    canvas.translate(0, (getHeight() - getPaddingTop() - getPaddingBottom() - contentWidth) / 2);
                }
            }
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
