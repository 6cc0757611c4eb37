// Stand-in for AndroidX RecyclerView's GridLayoutManager (stubs/): places the items in rows (or columns) of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // The superclass constructor ignores reverseLayout, so nothing is laid out in reverse,
        // unlike AndroidX.
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    @Override
    int spans() {
        return mSpanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        mSpanCount = spanCount;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }
}
