// Stand-in for AndroidX ViewPager2 (stubs/): shows one page of a RecyclerView.Adapter at a time, full size; pages are made when first shown and kept; tells callbacks which page is selected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one view holder per page shown, keyed by position; refresh, called on setAdapter and on
 * the adapter's onChanged, drops pages past the end, rebinds the rest and makes only the current
 * page visible, while onPageSelected goes out directly from setCurrentItem or, for the first
 * selection, posted to the main looper.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;

    private RecyclerView.Adapter mAdapter;
    private final SparseArray<RecyclerView.ViewHolder> mPages = new SparseArray<>();
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurrentItem;
    private boolean mPendingSelect;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            dropPages(0);
        }
        mAdapter = adapter;
        if (adapter == null) return;
        adapter.registerAdapterDataObserver(mObserver);
        mPendingSelect = true;
        refresh();
        mHandler.post(this::dispatchPendingSelect);
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored in this stub: the page switches at once and callbacks never get
     * onPageScrolled or onPageScrollStateChanged, unlike AndroidX, which scrolls and reports both.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = count();
        if (count <= 0) return;
        item = Math.max(0, Math.min(item, count - 1));
        if (item == mCurrentItem && !mPendingSelect) return;
        mCurrentItem = item;
        mPendingSelect = false;
        showCurrent();
        for (OnPageChangeCallback cb : new ArrayList<>(mCallbacks)) cb.onPageSelected(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void dispatchPendingSelect() {
        if (!mPendingSelect || count() <= 0) return;
        mPendingSelect = false;
        for (OnPageChangeCallback cb : new ArrayList<>(mCallbacks)) cb.onPageSelected(mCurrentItem);
    }

    /** Drops pages past the end, rebinds the others and shows the current one. */
    @SuppressWarnings("unchecked")
    private void refresh() {
        int count = count();
        dropPages(count);
        for (int i = 0; i < mPages.size(); i++) mAdapter.onBindViewHolder(mPages.valueAt(i), mPages.keyAt(i));
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count - 1));
        showCurrent();
        if (mPendingSelect && count > 0) mHandler.post(this::dispatchPendingSelect);
    }

    @SuppressWarnings("unchecked")
    private void dropPages(int from) {
        for (int i = mPages.size() - 1; i >= 0; i--) {
            if (mPages.keyAt(i) < from) continue;
            RecyclerView.ViewHolder h = mPages.valueAt(i);
            mPages.removeAt(i);
            removeView(h.itemView);
            mAdapter.onViewRecycled(h);
        }
    }

    @SuppressWarnings("unchecked")
    private void showCurrent() {
        if (count() <= 0) return;
        RecyclerView.ViewHolder h = mPages.get(mCurrentItem);
        // Pages are made on first show and kept until they fall past the end or the adapter is
        // replaced, unlike AndroidX, whose RecyclerView recycles pages that leave the screen.
        if (h == null) {
            h = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(mCurrentItem));
            mPages.put(mCurrentItem, h);
            addView(h.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mAdapter.onBindViewHolder(h, mCurrentItem);
        }
        for (int i = 0; i < mPages.size(); i++) {
            mPages.valueAt(i).itemView.setVisibility(mPages.keyAt(i) == mCurrentItem ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        int pw = getPaddingLeft() + getPaddingRight(), ph = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            w = Math.max(w, c.getMeasuredWidth());
            h = Math.max(h, c.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(Math.max(w + pw, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h + ph, getSuggestedMinimumHeight()), heightMeasureSpec));
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - pw), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - ph), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) c.measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) {
                c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
            }
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
