/*
 * Shows a list of TextEntity texts as single-select tag items inside a RecyclerView that the view
 * builds in code and adds as a child. The constructor reads the styling from XML attributes once,
 * then picks either a wrapping flexbox layout or a fixed-span grid, and that choice stays fixed.
 * Callers append entities with addData2 and read the current choice with getSelectedEntity. The
 * inner adapter keeps the selection as one position, starting at 0. Tapping any item moves the
 * selection and rebinds every item, so the old and new items swap styles.
 */
package com.elrivia.zysmartbulter.module.widget.flowlayout;

import com.elrivia.zysmartbulter.module.widget.flowlayout.TextEntity;
import com.elrivia.zysmartbulter.module.widget.flowlayout.FlowItemListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elrivia.zysmartbulter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * initAttributes fills every field below once, and the adapter reads them while building and
 * binding items, so they must be set before the first item is created.
 */
public class FlowLayout extends FrameLayout {

    private FlowAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * 字体大小
     */
    private float textSize;
    /**
     * 按下字体大小
     */
    private float selectedTextSize;

    /**
     * 字体颜色
     */
    private int textColor;

    /**
     * 选中的字颜色
     */
    private int selectedTextColor;

    /**
     * 本身的背景色
     */
    private int backgroundColor;

    /**
     * item的背景颜色
     */
    private int itemBackgroundColor;

    /**
     * 按下的背景颜色
     */
    private int itemSelectedBackgroundColor;

    /**
     * 边框的颜色
     */
    private int strokeColor;

    /**
     * 按下边框的颜色
     */
    private int selectedStrokeColor;

    /**
     * 圆角大小
     */
    private float radius;

    /**
     * 边框宽度
     */
    private float strokeWidth;

    /**
     * Span count given to GridLayoutManager when isFlow is false; with that manager's default
     * vertical orientation it is the number of items per line. Defaults to 3 and must be at least
     * 1, or GridLayoutManager throws.
     */
    private int gridRowNum;

    /**
     * When true, items use a wrapping FlexboxLayoutManager; when false, a GridLayoutManager.
     * styleItemView also reads this flag to choose item width and margins.
     */
    private boolean isFlow;

    /**
     * Paddings in pixels applied to every item TextView; the defaults are 12dp horizontally and
     * 8dp vertically.
     */
    private int itemPaddingStart;
    private int itemPaddingEnd;
    private int itemPaddingTop;
    private int itemPaddingBottom;

    public FlowLayout(@NonNull Context context) {
        this(context, null);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Every shorter constructor chains here, so the attributes and the inner RecyclerView are set
     * up however the view is created.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        //获取自定义参数
        initAttributes(attrs);
    }

    /**
     * Rounds to the nearest pixel: at density 3.0, 12dp gives 36 + 0.5 = 36.5, which truncates to
     * 36.
     */
    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    private void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // textSize is kept in sp because TextView.setTextSize(float) takes sp; the pixel dimension
        // is divided by scaledDensity and rounded to a whole sp.
        textSize = pxToSp(array.getDimension(R.styleable.FlowLayout_fl_textSize, spToPx(14)));
        // Reads the same fl_textSize attribute as textSize; when it is missing, the default is
        // textSize turned back into pixels, so both sizes match.
        selectedTextSize = pxToSp(array.getDimension(R.styleable.FlowLayout_fl_textSize, spToPx(textSize)));
        textColor = array.getColor(R.styleable.FlowLayout_fl_textColor, Color.GRAY);
        selectedTextColor = array.getColor(R.styleable.FlowLayout_fl_selectedTextColor, Color.WHITE);
        backgroundColor = array.getColor(R.styleable.FlowLayout_fl_background, Color.TRANSPARENT);
        itemBackgroundColor = array.getColor(R.styleable.FlowLayout_fl_itemBackground, Color.TRANSPARENT);
        //#32CAA4
        itemSelectedBackgroundColor = array.getColor(R.styleable.FlowLayout_fl_itemSelectedBackground, Color.parseColor("#32CAA4"));
        // getDimension returns pixels, so the default of 10 means 10 raw pixels, not dp.
        radius = array.getDimension(R.styleable.FlowLayout_fl_radius, 10);
        strokeWidth = array.getDimension(R.styleable.FlowLayout_fl_strokeWidth, 0);
        strokeColor = array.getColor(R.styleable.FlowLayout_fl_strokeColor, Color.TRANSPARENT);
        selectedStrokeColor = array.getColor(R.styleable.FlowLayout_fl_selectedStrokeColor, Color.TRANSPARENT);
        isFlow = array.getBoolean(R.styleable.FlowLayout_fl_isFlow, true);
        gridRowNum = array.getInt(R.styleable.FlowLayout_fl_gridRowNum, 3);
        itemPaddingStart = array.getDimensionPixelOffset(R.styleable.FlowLayout_fl_item_padding_start, dpToPx(12));
        itemPaddingEnd = array.getDimensionPixelOffset(R.styleable.FlowLayout_fl_item_padding_end, dpToPx(12));
        itemPaddingTop = array.getDimensionPixelOffset(R.styleable.FlowLayout_fl_item_padding_top, dpToPx(8));
        itemPaddingBottom = array.getDimensionPixelOffset(R.styleable.FlowLayout_fl_item_padding_bottom, dpToPx(8));
        // The TypedArray may be recycled only after every read above.
        array.recycle();
        setBackgroundColor(backgroundColor);
        LayoutParams ll = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(ll);
        // Adds a 10dp gap below every item, in both layout modes.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dpToPx(10);
            }
        });
        if (isFlow) {
            // 初始化 recyclerView
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), gridRowNum);
            recyclerView.setLayoutManager(layoutManager);
        }
        adapter = new FlowAdapter(getContext());
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }


    /**
     * Rounds to a whole sp: with scaledDensity 2.0, 29 px gives 14.5 + 0.5 = 15.
     */
    private int pxToSp(float pxVal) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * Used only for defaults: 14sp at scaledDensity 2.0 gives 28 + 0.5 = 28.5, which truncates to
     * 28 px.
     */
    private int spToPx(float spVal) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVal * scale + 0.5f);
    }

    /**
     * Changes the item's own GradientDrawable in place. strokeWidth is truncated to whole pixels,
     * so 1.6 px becomes 1.
     */
    private void setNormalBgDrawable(GradientDrawable gd) {
        gd.setColor(itemBackgroundColor);
        //设置圆角
        gd.setCornerRadius(radius);
        //设置边框
        gd.setStroke((int) strokeWidth, strokeColor);
    }

    /**
     * Keeps the same shape as the normal style and swaps in only the selected fill and stroke
     * colors.
     */
    private void setSelectedDrawable(GradientDrawable gd) {
        gd.setColor(itemSelectedBackgroundColor);
        //设置圆角
        gd.setCornerRadius(radius);
        //设置边框
        gd.setStroke((int) strokeWidth, selectedStrokeColor);
    }

    /**
     * Unchecked cast: T is whatever type the caller assigns the result to, so a mismatched type
     * fails with ClassCastException at the call site.
     */
    public <T extends TextEntity> T getSelectedEntity() {
        return (T) adapter.getSelectedItem();
    }

    /**
     * Appends to the existing items without resetting the selection, so position 0 stays selected
     * after the first batch. Every element must be a TextEntity, because binding casts each one.
     */
    public void addData2(List entityData) {
        adapter.addData(entityData);
    }

    public void setListener(FlowItemListener listener) {

    }

    /**
     * Holds the items and the single selected position. The click listener and bindItem work
     * together so that exactly one item is styled as selected.
     */
    private class FlowAdapter extends RecyclerView.Adapter {

        private Context context;
        private List items;
        private int selectedPosition;
        /**
         * All items share this one listener; it reads the item's position from the tag that
         * bindItem stores.
         */
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取选中 的位置
                int currentPosition = (int) v.getTag();
                selectedPosition = currentPosition;
                // Rebinds every item, because both the previously selected item and the newly
                // selected one must change style.
                notifyDataSetChanged();
            }
        };

        public FlowAdapter(Context context) {
            this.context = context;
            items = new ArrayList();
            selectedPosition = 0;
        }

        /**
         * In flow mode the width wraps the text, so tags sit side by side. In grid mode the width
         * fills the cell, with a 5dp margin on each side instead of only on the left.
         */
        private void styleItemView(TextView textView) {
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(dpToPx(8), dpToPx(6),
                    dpToPx(8), dpToPx(6));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(isFlow?ViewGroup.LayoutParams.WRAP_CONTENT: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (isFlow) {
                params.setMargins(dpToPx(5), 0, 0, 0);
            }else{
                params.setMargins(dpToPx(5), 0, dpToPx(5), 0);
            }
            textView.setPadding(itemPaddingStart,itemPaddingTop,itemPaddingEnd,itemPaddingBottom);
            textView.setLayoutParams(params);
        }


        public void addData(List dataList) {
            items.addAll(dataList);
            notifyDataSetChanged();
        }

        public TextEntity getSelectedItem() {
            // selectedPosition starts at 0, so this returns null while items is empty.
            if (selectedPosition >= items.size()) {
                return null;
            }
            return (TextEntity) items.get(selectedPosition);
        }

        /**
         * position must be a valid index into items. The background cast to GradientDrawable holds
         * because onCreateViewHolder gives each TextView its own one. Setting size, color and
         * drawable again on every bind clears whatever a recycled holder showed before.
         */
        public void bindItem(FlowViewHolder itemHolder, int position) {
            if (position == selectedPosition) {
                itemHolder.textView.setTextSize(selectedTextSize);
                itemHolder.textView.setTextColor(selectedTextColor);
                setSelectedDrawable((GradientDrawable) itemHolder.textView.getBackground());
            } else {
                itemHolder.textView.setTextSize(textSize);
                itemHolder.textView.setTextColor(textColor);
                setNormalBgDrawable((GradientDrawable) itemHolder.textView.getBackground());
            }
            itemHolder.textView.setOnClickListener(itemClickListener);
            // The tag is refreshed on each bind because holders are recycled to new positions; the
            // listener unboxes it as an int.
            itemHolder.textView.setTag(position);
            itemHolder.textView.setText(((TextEntity) items.get(position)).getText());
        }

        @Override
        public FlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The TextView is wrapped in a RelativeLayout so that CENTER_IN_PARENT can center it
            // within the item's cell.
            ViewGroup frameLayout = new RelativeLayout(context);
            TextView textView = new TextView(context);
            // A fresh drawable for each item lets bindItem restyle it without affecting other
            // items.
            textView.setBackground(new GradientDrawable());
            styleItemView(textView);
            frameLayout.addView(textView);
            return new FlowViewHolder(frameLayout, textView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((FlowViewHolder) holder, position);
        }
    }

    /**
     * Keeps a direct reference to the inner TextView so binding needs no view lookup.
     */
    private static class FlowViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FlowViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }
    }
}
