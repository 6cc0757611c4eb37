// Stand-in for XBanner (stubs/): one page per item (the given layout or an ImageView) filled by the app's loadBanner; pages change only on request (no auto-play or swipes) and report to the page listener; a page tap goes to the item click listener.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final XBannerViewPager viewPager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int current;
    private boolean handLoop;
    private boolean autoPlayAble;
    private boolean clipChildrenMode;
    private boolean overlapStyle;
    private int[] clipChildrenMargin;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new XBannerViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        setBannerData(0, models);
    }

    /** layoutResId 0: each page is an ImageView. */
    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        data.clear();
        if (models != null) data.addAll(models);
        viewPager.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View page;
            if (layoutResId != 0) {
                page = LayoutInflater.from(getContext()).inflate(layoutResId, viewPager, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = image;
            }
            viewPager.addView(page, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            bindPage(page, data.get(i), i);
        }
        current = Math.max(0, Math.min(current, data.size() - 1));
        showCurrent();
    }

    /** Fills a new page through loadBanner and routes its taps to the item click listener. */
    protected void bindPage(View page, Object model, int position) {
        page.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(this, model, v, position);
        });
        if (adapter != null) adapter.loadBanner(this, model, page, position);
    }

    private void showCurrent() {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            boolean shown = i == current || (clipChildrenMode && Math.abs(i - current) == 1);
            viewPager.getChildAt(i).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void setBannerCurrentItem(int position, boolean smoothScroll) {
        if (position < 0 || position >= data.size() || position == current) return;
        current = position;
        showCurrent();
        if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
    }

    public int getBannerCurrentItem() {
        return current;
    }

    public int getRealCount() {
        return data.size();
    }

    public XBannerViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Kept; pages do not loop by swiping here. */
    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    /** Kept; pages do not turn by themselves here. */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    /** In clip-children mode the pages beside the current one show too. */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        this.clipChildrenMode = clipChildrenMode;
        showCurrent();
    }

    public void setOverlapStyle(boolean overlapStyle) {
        this.overlapStyle = overlapStyle;
    }

    /** Kept; the neighbouring pages here take equal shares of the row beside the current one. */
    public void setClipChildrenMargin(int left, int right) {
        clipChildrenMargin = new int[]{left, right};
    }
}
