// Stand-in for AndroidX RecyclerView (stubs/): binds every adapter item at once (no recycling) and lays the item views out as a list or grid through its LayoutManager; scrolls with the View scroll offset.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private LayoutManager mDefaultLayout;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    final List<ViewHolder> mHolders = new ArrayList<>();
    final Map<View, Rect> mFrames = new HashMap<>();
    private final State mState = new State();
    private int mContentWidth, mContentHeight;
    private int mBuilding;
    private boolean mAgain, mPosted;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        /** As RecyclerView does, the items are bound at the next layout pass, after the caller's other set-up. */
        @Override
        public void onChanged() {
            if (mPosted) return;
            mPosted = true;
            post(() -> {
                mPosted = false;
                rebuild();
            });
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Rebinds at once, inside the notify call; AndroidX only marks the range and rebinds
            // it in the next layout pass.
            rebind(positionStart, itemCount);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        for (ViewHolder h : mHolders) h.mPosition = NO_POSITION;
        mHolders.clear();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        mObserver.onChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    LayoutManager layout() {
        // With no LayoutManager set, a vertical LinearLayoutManager is used here; AndroidX lays
        // out nothing and logs an error.
        if (mLayout != null) return mLayout;
        if (mDefaultLayout == null) {
            mDefaultLayout = new LinearLayoutManager(getContext());
            mDefaultLayout.mRecyclerView = this;
        }
        return mDefaultLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Creates (or reuses by view type) a holder for every item, binds it and adds its view. */
    void rebuild() {
        // A notify that arrives while fill runs sets mAgain, and fill repeats, for at most three
        // passes in all (rounds reaches 1, 2, then 3 and stops); AndroidX throws
        // IllegalStateException when notified while it computes a layout.
        if (mBuilding > 0) {
            mAgain = true;
            return;
        }
        mBuilding++;
        try {
            int rounds = 0;
            do {
                mAgain = false;
                fill();
            } while (mAgain && ++rounds < 3);
        } finally {
            mBuilding--;
        }
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        SparseArray<ArrayDeque<ViewHolder>> pool = new SparseArray<>();
        for (ViewHolder h : mHolders) {
            h.mPosition = NO_POSITION;
            if (!h.mRecyclable) continue;
            ArrayDeque<ViewHolder> q = pool.get(h.mItemViewType);
            if (q == null) pool.put(h.mItemViewType, q = new ArrayDeque<>());
            q.add(h);
        }
        removeAllViews();
        List<ViewHolder> old = new ArrayList<>(mHolders);
        mHolders.clear();
        mFrames.clear();
        if (mAdapter == null) return;
        int n = mAdapter.getItemCount();
        for (int i = 0; i < n; i++) {
            int type = mAdapter.getItemViewType(i);
            ArrayDeque<ViewHolder> q = pool.get(type);
            ViewHolder h = q != null && !q.isEmpty() ? q.poll() : mAdapter.onCreateViewHolder(this, type);
            h.mItemViewType = type;
            h.mPosition = i;
            mHolders.add(h);
            mAdapter.onBindViewHolder(h, i);
            if (h.itemView.getParent() instanceof ViewGroup) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
            addView(h.itemView);
        }
        for (ViewHolder h : old) if (h.mPosition == NO_POSITION) mAdapter.onViewRecycled(h);
    }

    @SuppressWarnings("unchecked")
    void rebind(int start, int count) {
        if (mAdapter == null) return;
        int n = mAdapter.getItemCount();
        if (n != mHolders.size() || mBuilding > 0) {
            rebuild();
            return;
        }
        for (int i = Math.max(0, start); i < Math.min(n, start + count); i++) {
            if (mAdapter.getItemViewType(i) != mHolders.get(i).mItemViewType) {
                rebuild();
                return;
            }
            mAdapter.onBindViewHolder(mHolders.get(i), i);
        }
        requestLayout();
        invalidate();
    }

    public ViewHolder getChildViewHolder(View child) {
        // Returns null for any view this list did not bind, even one with another parent; AndroidX
        // throws IllegalArgumentException when the view's parent is a different view.
        for (ViewHolder h : mHolders) if (h.itemView == child) return h;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.mPosition;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every bound item is found here, even one scrolled out of sight, and until a posted
        // rebuild runs the holder can show stale data; AndroidX returns null for positions not
        // laid out and after notifyDataSetChanged until the next layout.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float l = c.getLeft() - getScrollX() + c.getTranslationX();
            float t = c.getTop() - getScrollY() + c.getTranslationY();
            if (x >= l && x <= l + c.getWidth() && y >= t && y <= t + c.getHeight()) return c;
        }
        return null;
    }

    /** Sum of every decoration's offsets for this child. */
    Rect insetsFor(View child) {
        Rect sum = new Rect(), r = new Rect();
        for (ItemDecoration d : mDecorations) {
            r.setEmpty();
            d.getItemOffsets(r, child, this, mState);
            sum.left += r.left;
            sum.top += r.top;
            sum.right += r.right;
            sum.bottom += r.bottom;
        }
        return sum;
    }

    public void scrollToPosition(int position) {
        ViewHolder h = findViewHolderForAdapterPosition(position);
        if (h == null) return;
        boolean vertical = layout().orientation() == VERTICAL;
        if (vertical) scrollTo(getScrollX(), h.itemView.getTop() - getPaddingTop());
        else scrollTo(h.itemView.getLeft() - getPaddingLeft(), getScrollY());
    }

    public void smoothScrollToPosition(int position) {
        // Jumps at once here, with no animation, and listeners then get only SCROLL_STATE_IDLE;
        // AndroidX animates and reports the settling state first.
        scrollToPosition(position);
        post(() -> {
            for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrollStateChanged(this, SCROLL_STATE_IDLE);
        });
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, mContentWidth - getWidth()), maxY = Math.max(0, mContentHeight - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener s : new ArrayList<>(mScrollListeners)) s.onScrolled(this, l - oldl, t - oldt);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        mFrames.clear();
        int[] size = layout().layoutItems(this, widthSpec, heightSpec);
        mContentWidth = size[0];
        mContentHeight = size[1];
        setMeasuredDimension(resolveSize(Math.max(size[0], getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(size[1], getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            Rect f = mFrames.get(c);
            if (f != null) c.layout(f.left, f.top, f.right, f.bottom);
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) d.onDraw(c, this, mState);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static class State {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        boolean mRecyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        /**
         * A plain flag here; AndroidX counts the calls, so each setIsRecyclable(false) needs its
         * own setIsRecyclable(true).
         */
        public final void setIsRecyclable(boolean recyclable) {
            mRecyclable = recyclable;
        }
    }

    /** Told of adapter changes; the range callbacks fall back to onChanged. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            // AndroidX's base range callbacks, this one and the inserted and removed ones below,
            // do nothing instead of calling onChanged.
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        /** The holder's view is being dropped (not reused). */
        public void onViewRecycled(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A second registration of the same observer is ignored here; AndroidX throws
            // IllegalStateException.
            if (!mObservers.contains(observer)) mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Removing an observer that is not registered does nothing here; AndroidX throws
            // IllegalStateException.
            mObservers.remove(observer);
        }

        private AdapterDataObserver[] observers() {
            return mObservers.toArray(new AdapterDataObserver[0]);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) o.onItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver o : observers()) o.onItemRangeRemoved(position, 1);
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Places the items. The base places them in rows (vertical) or columns (horizontal) of
     * spans() cells, after the decorations' offsets and the items' margins.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        int orientation() {
            return VERTICAL;
        }

        int spans() {
            return 1;
        }

        public View findViewByPosition(int position) {
            ViewHolder h = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        }

        /** Fills outRect with the sum of the item decorations' offsets for the child. */
        public void calculateItemDecorationsForChild(View child, Rect outRect) {
            if (mRecyclerView == null) outRect.setEmpty();
            else outRect.set(mRecyclerView.insetsFor(child));
        }

        /** Sets where a child goes in the next layout pass (content coordinates). */
        public void layoutDecorated(View child, int left, int top, int right, int bottom) {
            if (mRecyclerView != null) mRecyclerView.mFrames.put(child, new Rect(left, top, right, bottom));
        }

        /** Scroll-direction spec: fixed sizes exact, match_parent the list's size, wrap unbounded. */
        private static int scrollSpec(int parentSpec, int used, int dim) {
            if (dim >= 0) return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
            int mode = MeasureSpec.getMode(parentSpec), size = Math.max(0, MeasureSpec.getSize(parentSpec) - used);
            if (dim == ViewGroup.LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED)
                return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        /** Measures the children, records their frames and returns the content {width, height} with padding. */
        protected int[] layoutItems(RecyclerView rv, int widthSpec, int heightSpec) {
            boolean vert = orientation() != HORIZONTAL;
            int spans = Math.max(1, spans());
            int crossSpec = vert ? widthSpec : heightSpec, mainSpec = vert ? heightSpec : widthSpec;
            int padCross = vert ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int padMain = vert ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            int cell = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1
                    : Math.max(0, (MeasureSpec.getSize(crossSpec) - padCross) / spans);
            int n = rv.getChildCount();
            Rect[] insets = new Rect[n];
            for (int i = 0; i < n; i++) {
                View c = rv.getChildAt(i);
                if (c.getVisibility() == GONE) continue;
                Rect in = rv.insetsFor(c);
                ViewGroup.LayoutParams lp = c.getLayoutParams();
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) lp;
                    in.left += m.leftMargin;
                    in.top += m.topMargin;
                    in.right += m.rightMargin;
                    in.bottom += m.bottomMargin;
                }
                insets[i] = in;
                int usedCross = vert ? in.left + in.right : in.top + in.bottom;
                int usedMain = vert ? in.top + in.bottom : in.left + in.right;
                int cs = cell < 0 ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), usedCross, vert ? lp.width : lp.height)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), usedCross, vert ? lp.width : lp.height);
                int ms = scrollSpec(mainSpec, padMain + usedMain, vert ? lp.height : lp.width);
                c.measure(vert ? cs : ms, vert ? ms : cs);
            }
            int startCross = vert ? rv.getPaddingLeft() : rv.getPaddingTop();
            int mainPos = vert ? rv.getPaddingTop() : rv.getPaddingLeft(), maxCross = 0, k = 0;
            int[] visible = new int[n];
            int count = 0;
            for (int i = 0; i < n; i++) if (insets[i] != null) visible[count++] = i;
            while (k < count) {
                int rowMain = 0, crossPos = startCross;
                for (int j = k; j < Math.min(count, k + spans); j++) {
                    View c = rv.getChildAt(visible[j]);
                    Rect in = insets[visible[j]];
                    int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
                    if (vert) {
                        int left = crossPos + in.left, top = mainPos + in.top;
                        layoutDecorated(c, left, top, left + w, top + h);
                        rowMain = Math.max(rowMain, in.top + h + in.bottom);
                        crossPos += cell >= 0 && spans > 1 ? cell : in.left + w + in.right;
                    } else {
                        int left = mainPos + in.left, top = crossPos + in.top;
                        layoutDecorated(c, left, top, left + w, top + h);
                        rowMain = Math.max(rowMain, in.left + w + in.right);
                        crossPos += cell >= 0 && spans > 1 ? cell : in.top + h + in.bottom;
                    }
                }
                maxCross = Math.max(maxCross, crossPos - startCross);
                mainPos += rowMain;
                k += spans;
            }
            int contentMain = mainPos + (vert ? rv.getPaddingBottom() : rv.getPaddingRight());
            int contentCross = maxCross + padCross;
            return vert ? new int[]{contentCross, contentMain} : new int[]{contentMain, contentCross};
        }
    }
}
