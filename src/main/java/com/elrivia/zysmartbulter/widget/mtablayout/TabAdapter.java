/*
 * Renders each tab entity as an inflated item whose title, red dot, selection state, colors, text
 * size and optional fixed width come from settings the host passes in through setters. setTitles
 * copies the titles into the adapter's data, and selectedIndex marks one position as selected;
 * changing it rebinds every item. A tap reads the position stored in the item view's tag and
 * passes it to the OnTabSelectListener, which decides whether the selection changes. The other
 * setters do not refresh bound items, so a change made after binding shows only when items next
 * bind.
 */
package com.elrivia.zysmartbulter.widget.mtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.util.Property;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.zysmartbulter.R;

import java.util.ArrayList;
import java.util.List;

class TabAdapter extends RecyclerView.Adapter {

    /**
     * Holds a copy of the caller's list. Elements are cast to TabEntity when bound, so any other
     * element type fails at bind time with ClassCastException.
     */
    private final List titles = new ArrayList();

    private final Context context;
    private int selectedIndex;
    private OnTabSelectListener itemClickListener;
    /**
     * 0-normal(indicator)
     * 1-background-circle
     */
    private int tabStyle;
    private boolean equalWidth;
    private int selectedColor;
    private int unselectedColor;
    private float selectedTextSize;
    private float unselectedTextSize;
    Property textSizeProperty = new Property(Float.class, "textSize") {
        public Float readTextSize(TextView view) {
            return view.getTextSize();
        }

        public void writeTextSize(TextView view, Float data) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.floatValue());
        }

        @Override
        public Object get(Object o) {
            return readTextSize((TextView) o);
        }

        @Override
        public void set(Object o, Object o1) {
            writeTextSize((TextView) o, (Float) o1);
        }
    };

    public TabAdapter(Context context) {
        this.context = context;
    }

    /**
     * Selected comes first because ColorStateList uses the first state set that matches, so an
     * enabled but unselected title gets unselectedColor.
     */
    private ColorStateList createTextColorList() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled}
        };
        int[] colors = new int[]{selectedColor, unselectedColor};
        return new ColorStateList(states, colors);
    }

    private int dpToPx(int dp) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 2.75 gives
        // 41.25 + 0.5 = 41.75, which becomes 41 px.
        return (int) (dp * dm.density + 0.5f);
    }

    private int getScreenWidth() {
        // Uses the full display width, not the RecyclerView's width, so equal-width tabs assume
        // the bar spans the screen.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    private boolean isSelectedPosition(int position) {
        return position == selectedIndex;
    }

    private void onItemClick(View v) {
        // The tag is the position set in bindTabItem, so unboxing it relies on the item having
        // been bound.
        int position = (int) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onTabSelected(position);
        }
    }

    public void setTitles(List titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    public List getTitles() {
        return titles;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isDefaultStyle() {
        return tabStyle == 0;
    }

    public void bindTabItem(TabViewHolder holder, int position) {
        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
        tv_title.setText(((TabEntity) titles.get(position)).getTitle());
        // Both sizes must be non-zero, because 0 is the unset default from applyAttributes. Both
        // are in pixels.
        if (selectedTextSize != 0 && unselectedTextSize != 0) {
            float size = isSelectedPosition(position) ? selectedTextSize : unselectedTextSize;
            // Comparing first skips a setTextSize call, which would request a new layout, when the
            // size already matches.
            if (tv_title.getTextSize() != size) tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        if (selectedColor != 0 && unselectedColor != 0) {
            tv_title.setTextColor(createTextColorList());
        }
        // Selection is set on both the title and the item, so the color list and any selector
        // background can react to it.
        tv_title.setSelected(position == selectedIndex);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this::onItemClick);
        holder.itemView.setSelected(position == selectedIndex);
        // GONE also removes the dot's space from the item's layout.
        holder.itemView.findViewById(R.id.v_dot).setVisibility(((TabEntity) titles.get(position)).isShowRedDot() ? View.VISIBLE : View.GONE);
        if (equalWidth) {
            ViewGroup.LayoutParams itemLp = holder.itemView.getLayoutParams();
            // Integer division drops the remainder: a 1080 px screen with 7 tabs gives 154 px per
            // tab, and 2 px stay unused.
            int width = getScreenWidth() / getItemCount();
            if (itemLp.width != width) {
                itemLp.width = width;
                holder.itemView.setLayoutParams(itemLp);
            }
        }

        // Style 1 draws the selection as a background that follows the item's selected state.
        if (tabStyle == 1) {
            holder.itemView.setBackgroundResource(R.drawable.selector_circle);
        }
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tablayout, parent, false);

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (equalWidth) {
            // Uses the item count at the time the view is created. bindTabItem updates the width
            // when the titles change, and an empty list here would divide by zero.
            lp.width = getScreenWidth() / getItemCount();
            itemView.setLayoutParams(lp);
        }

        // Non-default styles pad the title by 15 dp on the sides and 7 dp at the top and bottom,
        // which leaves room around it for the background shape.
        if (!isDefaultStyle()) {
            itemView.findViewById(R.id.tv_title).setPadding(dpToPx(15), dpToPx(7), dpToPx(15), dpToPx(7));
        }
        return new TabViewHolder(itemView);
    }

    public void setSelectedIndex(int index) {
        // There is no range check. An index outside the titles matches no position, so no tab
        // shows as selected.
        selectedIndex = index;

        // Rebinds every item so that both the old and the new selection update.
        notifyDataSetChanged();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTabItem((TabViewHolder) holder, position);
    }

    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
    }

    public void setTabStyle(int style) {
        tabStyle = style;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
    }

    public void setUnselectedTextSize(float size) {
        unselectedTextSize = size;
    }

    public void setOnTabItemClickListener(OnTabSelectListener listener) {
        itemClickListener = listener;
    }

    public void setEqualWidth(boolean equalWidth) {
        this.equalWidth = equalWidth;
    }
}
