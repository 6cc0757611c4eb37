// Stand-in for contrarywind WheelView (stubs/): draws its adapter's items around the selected one; a tap above or below the centre moves the selection there and tells the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private float textSize = 16f;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    /** The selected index, kept within the adapter's items once there is an adapter. */
    public final int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) return currentItem;
        return Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Size in sp. */
    public final void setTextSize(float size) {
        textSize = size;
        requestLayout();
    }

    public final float getTextSize() {
        return textSize;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count;
        requestLayout();
    }

    public int getItemsVisibleCount() {
        return itemsVisibleCount;
    }

    private float itemHeight() {
        return textSize * getResources().getDisplayMetrics().scaledDensity * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        // WRAP and CIRCLE both draw the two lines inset by a quarter of the width, where the
        // library draws a circle for CIRCLE.
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        canvas.drawLine(left, centerY - itemHeight / 2, getWidth() - left, centerY - itemHeight / 2, paint);
        canvas.drawLine(left, centerY + itemHeight / 2, getWidth() - left, centerY + itemHeight / 2, paint);
        if (count == 0) return;
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        int half = itemsVisibleCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = getCurrentItem() + offset;
            if (cyclic) index = ((index % count) + count) % count;
            if (index < 0 || index >= count) continue;
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    centerY + offset * itemHeight - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger is handled, so the selection moves by taps alone, with no dragging
        // or flinging as in the library. A worked case: for a height of 700 and an item height of
        // 100, a tap at y 580 gives round(2.3), so the selection moves two items down. The
        // listener is told at once, with no scroll to settle first.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
            int count = adapter == null ? 0 : adapter.getItemsCount();
            if (offset != 0 && count > 0) {
                int index = getCurrentItem() + offset;
                index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
                currentItem = index;
                invalidate();
                if (listener != null) listener.onItemSelected(index);
            }
        }
        return true;
    }
}
