/*
 * Builds a vertical bar that holds a horizontal RecyclerView of tabs and, in the default style, an
 * ImageView indicator beneath it that slides under the selected tab. A tap goes from TabAdapter to
 * onTabSelected, which scrolls to the tab, marks it selected and forwards the index to
 * OnTabChangedListener. selectTab takes a selection from outside, such as a ViewPager2 page
 * change, and does not call the listener. The indicator is moved to the selected tab after each
 * global layout and whenever scrolling stops, and it follows scroll offsets in between. Attributes
 * are applied before the indicator is created, because the tab style decides whether an indicator
 * exists.
 */
package com.elrivia.zysmartbulter.widget.mtablayout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.zysmartbulter.R;

import java.util.List;

/**
 * TabLayout, ViewPager 附带滑动指示块
 */
public class TabLayoutBar extends LinearLayout implements OnTabSelectListener, ViewTreeObserver.OnGlobalLayoutListener {

    private RecyclerView recyclerView;

    private TabAdapter adapter;
    private ImageView indicator;
    /**
     * Kept so that a new move can cancel one that is still running, which stops two animations
     * from writing translationX at once.
     */
    private ObjectAnimator indicatorAnimator;
    private OnTabChangedListener tabChangedListener;
    /**
     * Held from XML until the indicator exists. 0 means this attribute adds no tint.
     */
    private int indicatorColor;

    public TabLayoutBar(@NonNull Context context) {
        this(context, null);
    }

    public TabLayoutBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(getContext());
        // Global layout fires after the tabs are bound and measured, so findViewByPosition can
        // find the selected item for the indicator.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 滚动停止后把指示块移到选中的tab
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // While scrolling, the indicator moves by scroll deltas. Once scrolling stops,
                    // it is placed again from the selected tab's measured position.
                    moveIndicator(adapter.getSelectedIndex());
                }

            }
        });
        recyclerView.setOnScrollChangeListener((v,scrollX,scrollY,oldScrollX,oldScrollY)->
                onIndicatorScroll(v,scrollX,scrollY,oldScrollX,oldScrollY));
        adapter = new TabAdapter(getContext());
        recyclerView.setAdapter(adapter);
        addView(recyclerView);

        // RecyclerView点击事件
        adapter.setOnTabItemClickListener(this);

        // 属性设置.
        if (attrs != null) {
            applyAttributes(attrs);
        }

        // Only the default style gets an indicator. Every method that touches the indicator checks
        // it for null.
        if (adapter.isDefaultStyle()) {
            indicator = new ImageView(getContext());
            // Stays hidden until moveIndicator first runs.
            indicator.setVisibility(GONE);
            indicator.setLayoutParams(new LayoutParams(dpToPx(15), dpToPx(5)));
            indicator.setImageResource(R.mipmap.ic_tab_indicator);
            addView(indicator);
            if (adapter.getSelectedColor() != 0) {
                indicator.setImageTintList(createTintList(adapter.getSelectedColor()));
            }
            // A non-zero indicator color is applied after the selected color, so it overrides that
            // tint.
            setIndicatorColor(indicatorColor);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        // Resources.obtainAttributes reads only the values written on the tag itself, without
        // theme or style defaults.
        TypedArray typedArray = getContext().getResources().obtainAttributes(attrs, R.styleable.TabLayoutBar);

        adapter.setSelectedColor(typedArray.getColor(R.styleable.TabLayoutBar_tab_selectedColor, 0));
        adapter.setUnselectedColor(typedArray.getColor(R.styleable.TabLayoutBar_tab_unselectColor, 0));
        adapter.setSelectedTextSize(typedArray.getDimension(R.styleable.TabLayoutBar_tab_selectedTextSize, 0));
        adapter.setUnselectedTextSize(typedArray.getDimension(R.styleable.TabLayoutBar_tab_unselectTextSize, 0));
        adapter.setEqualWidth(typedArray.getBoolean(R.styleable.TabLayoutBar_tab_width_equal, false));
        // 0 keeps the indicator. Any other value removes the indicator and adds title padding, and
        // 1 also adds the circle background.
        adapter.setTabStyle(typedArray.getInteger(R.styleable.TabLayoutBar_tab_style, 0));

        // This runs before the indicator is created, so the color is kept and applied in init.
        indicatorColor = typedArray.getColor(R.styleable.TabLayoutBar_tab_indicator_color, 0);
        typedArray.recycle();
    }

    private int dpToPx(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void moveIndicator(int index) {
        if(indicator == null){
            return;
        }

        indicator.setVisibility(VISIBLE);
        // Null when the tab is off screen or not yet laid out. The indicator then stays where it
        // is until a later layout or until scrolling stops.
        View view = recyclerView.getLayoutManager().findViewByPosition(index);
        if (view == null) {
            return;
        }
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }
        // Centers the indicator under the tab: a tab at x 200 that is 160 px wide, with a 41 px
        // indicator, gives 200 + 80 - 20.5 = 259.5.
        indicatorAnimator = ObjectAnimator.ofFloat(indicator, "translationX",
                view.getX() + (float) view.getMeasuredWidth() / 2 - (float) indicator.getMeasuredWidth() / 2);
        indicatorAnimator.setDuration(300);
        // The overshoot carries it slightly past the target before it settles back.
        indicatorAnimator.setInterpolator(new OvershootInterpolator());
        indicatorAnimator.start();
    }

    private ColorStateList createTintList(int color) {
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}};
        // Colors
        int[] colors = new int[]{color};
        return new ColorStateList(states, colors);
    }

    private void onIndicatorScroll(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (indicator != null) {
            // When scrollX rises, the content moves left, so the indicator shifts left by the same
            // amount to stay under its tab.
            indicator.setX(indicator.getX() + (oldScrollX - scrollX));
        }
    }

    private void smoothScrollToTab(int index) {
        recyclerView.smoothScrollToPosition(index);
    }

    @Override
    public void onTabSelected(int index) {
        // A tap scrolls and selects before the listener is told, even when the tab was already
        // selected.
        smoothScrollToTab(index);
        adapter.setSelectedIndex(index);
        if (tabChangedListener != null) {
            tabChangedListener.onTabSelected(index);
        }
    }

    /**
     * 适用于ViewPager2，ViewPager没有注册OnPageChangeCallback
     *
     * @param viewPager
     */
    public void setupWithViewPager(ViewPager2 viewPager) {
        /* 页面滚动 */
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Calls selectTab rather than onTabSelected, so a page change does not call back
                // into setCurrentItem.
                selectTab(position);
            }
        });

        /* tab点击 */
        setTabChangedListener((index) -> viewPager.setCurrentItem(index));
    }

    /**
     * Same as setupWithViewPager; the name several screens use.
     */
    public void setViewPager(ViewPager2 viewPager) {
        setupWithViewPager(viewPager);
    }

    public List<TabEntity> getTitles() {
        return getTabEntities();
    }

    public int getCurrentTab() {
        return adapter.getSelectedIndex();
    }

    /**
     * Selects the tab and, like a tap, tells the listener, so a linked pager shows that page.
     */
    public void setCurrentTab(int index) {
        selectTab(index);
        if (tabChangedListener != null) {
            tabChangedListener.onTabSelected(index);
        }
    }

    /**
     * Returns the adapter's own list, so changes made to it show only after refresh.
     */
    public List<TabEntity> getTabEntities() {
        return adapter.getTitles();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void selectTab(int index) {
        // A repeat of the current index does nothing, with no scroll and no rebind.
        if (index != adapter.getSelectedIndex()) {
            smoothScrollToTab(index);
            adapter.setSelectedIndex(index);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in init.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every global layout pass. moveIndicator cancels any running animation before it
        // starts a new one.
        moveIndicator(adapter.getSelectedIndex());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setIndicatorColor(@ColorInt int color) {
        // 0 counts as unset, so a color value of 0 cannot be set as a tint here.
        if (color != 0 && indicator != null) {
            indicator.setImageTintList(createTintList(color));
        }
    }

    public void setTabChangedListener(OnTabChangedListener listener) {
        tabChangedListener = listener;
    }

    public void setTitles(List<TabEntity> titles) {
        adapter.setTitles(titles);
    }

    public interface OnTabChangedListener {
        void onTabSelected(int index);
    }
}
