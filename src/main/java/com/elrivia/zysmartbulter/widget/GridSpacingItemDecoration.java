/*
 * Gives each RecyclerView grid cell offsets so that the gaps between columns come out even. The
 * column is the adapter position modulo spanCount.
 */
package com.elrivia.zysmartbulter.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean includeEdge;
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spans = this.spanCount;
        int column = childAdapterPosition % spans;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, edge mode gives left/right of 30/10, 20/20 and
            // 10/30, so outer margins and inner gaps are all 30. Without edges the columns get
            // 0/20, 10/10 and 20/0.
            rect.left = this.spacing - ((this.spacing * column) / spans);
            rect.right = ((column + 1) * this.spacing) / spans;
        } else {
            rect.left = (this.spacing * column) / spans;
            rect.right = this.spacing - ((this.spacing * (column + 1)) / spans);
        }
        // Only the first row gets a top offset, and every item gets a bottom one.
        if (childAdapterPosition < spans) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
