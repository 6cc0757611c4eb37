// Stand-in for Flexbox's FlexboxLayoutManager (stubs/): lays RecyclerView items left to right at their own size, wrapping onto a new row when one is full.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;

    public FlexboxLayoutManager(Context context) {
    }

    /** Rows only are laid out; the direction is kept as given. */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
    }

    /**
     * Unlike Flexbox, children are only placed in rows, left to right, with no grow, shrink,
     * justify or align, and with no recycling or scrolling.
     */
    @Override
    protected int[] layoutItems(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean bounded = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
        int left = rv.getPaddingLeft();
        int right = bounded ? MeasureSpec.getSize(widthSpec) - rv.getPaddingRight() : Integer.MAX_VALUE;
        int rowSpec = bounded ? MeasureSpec.makeMeasureSpec(Math.max(0, right - left), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int x = left, y = rv.getPaddingTop(), rowHeight = 0, widest = left;
        Rect insets = new Rect();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            calculateItemDecorationsForChild(child, insets);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int hUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int vUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(ViewGroup.getChildMeasureSpec(rowSpec, hUsed, lp.width),
                    ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), vUsed, lp.height));
            int w = child.getMeasuredWidth() + hUsed, h = child.getMeasuredHeight() + vUsed;
            // NOWRAP keeps every item on one row, but unlike Flexbox nothing is shrunk to fit it.
            if (flexWrap != FlexWrap.NOWRAP && x > left && x + w > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            int childLeft = x + insets.left + lp.leftMargin, childTop = y + insets.top + lp.topMargin;
            layoutDecorated(child, childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{widest + rv.getPaddingRight(), y + rowHeight + rv.getPaddingBottom()};
    }
}
