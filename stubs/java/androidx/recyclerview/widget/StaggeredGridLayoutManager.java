// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager (stubs/): places the items in a grid of spanCount cells per row (or column).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mSpanCount;
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    @Override
    int orientation() {
        return mOrientation;
    }

    @Override
    int spans() {
        return mSpanCount;
    }

    public int getOrientation() {
        return mOrientation;
    }
}
