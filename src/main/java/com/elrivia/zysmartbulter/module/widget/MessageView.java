/*
 * Shows an icon with either a small red dot or a red text badge pinned to its top-end corner. The
 * four-argument constructor, which the other constructors reach by chaining, reads the icon, dot
 * visibility, dot margin and mode from layout attributes. Only then does it call initView, which
 * needs those final fields. initView records the layout padding, zeroes the view's real padding
 * and adds the icon followed by the dot or badge. onMeasure later sizes the icon to the measured
 * size minus the recorded padding.
 */
package com.elrivia.zysmartbulter.module.widget;

import com.elrivia.zysmartbulter.util.DimensionUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrivia.zysmartbulter.R;

public class MessageView extends RelativeLayout {


    private final int defaultSrc;
    private ImageView redDot;
    /**
     * Sum of the start and end padding, captured before initView zeroes the padding. onMeasure
     * subtracts it from the measured width.
     */
    private int horizontalPadding;
    private int verticalPadding;
    private ImageView ivBg;
    private final boolean showDot;
    private final float widgetPadding;
    private final int dotMargin;
    /**
     * 0 selects the red dot. Any other value selects the text badge, and in that case redDot stays
     * null.
     */
    private final int dotMode;
    private TextView tvBadge;


    public MessageView(@NonNull Context context) {
        this(context, null);
    }

    private void initView() {
        ivBg = new ImageView(getContext());
        ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivBg.setVisibility(VISIBLE);
        horizontalPadding = getPaddingStart() + getPaddingEnd();
        verticalPadding = getPaddingTop() + getPaddingBottom();
        if (defaultSrc != -1) {
            ivBg.setImageResource(defaultSrc);
        }
        addView(ivBg);
        // The recorded padding is applied by shrinking the icon in onMeasure instead, so the dot
        // and badge can sit right at the view's edge.
        setPadding(0, 0, 0, 0);
        if (dotMode == 0) {
            redDot = new ImageView(getContext());
            redDot.setImageResource(R.drawable.shape_red_dot);
            // The dot is a fixed 8dp square, aligned to the top-end corner and pushed down by
            // dotMargin.
            int h = DimensionUtil.dpToPx(getContext(), 8.0f);
            LayoutParams layoutParams = new LayoutParams(h, h);
            layoutParams.addRule(ALIGN_PARENT_END);
            layoutParams.setMargins(0, dotMargin, 0, 0);
            redDot.setLayoutParams(layoutParams);
            redDot.setVisibility(showDot ? VISIBLE : GONE);
            addView(redDot);
        } else {
            // The badge is a white 7sp label on a fully rounded red background, and it starts
            // hidden.
            tvBadge = new TextView(getContext());
            // 创建drawable
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(100);
            gd.setDither(true);
            gd.setColor(Color.RED);
            tvBadge.setBackground(gd);
            tvBadge.setTextSize(7);
            tvBadge.setPadding(5, 5, 5, 5);
            tvBadge.setTextColor(Color.WHITE);
            tvBadge.setGravity(Gravity.CENTER);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(ALIGN_PARENT_END);
            layoutParams.setMargins(0, 10, 10, 0);
            tvBadge.setLayoutParams(layoutParams);
            tvBadge.setVisibility(GONE);
            addView(tvBadge);
        }
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void setRedDotVisible(boolean visible) {
        // Has no effect in badge mode, where redDot is never created.
        if (redDot != null)
            redDot.setVisibility(visible ? VISIBLE : GONE);
    }


    public ImageView getIvBg() {
        return ivBg;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The icon size is set after the parent's measure pass, so the children are measured again
        // with it.
        LayoutParams layoutParams = (LayoutParams) ivBg.getLayoutParams();
        // Example: a measured size of 48x48 with 4 px of layout padding on each side gives
        // horizontalPadding 8 and an icon 40 px square, centred.
        layoutParams.width = getMeasuredWidth() - horizontalPadding;
        layoutParams.height = getMeasuredHeight() - verticalPadding;
        layoutParams.addRule(CENTER_IN_PARENT);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFilterColor(int color) {
        if (ivBg != null) {
            ivBg.setColorFilter(color);
        }
    }

    public void setImage(int src) {
        if (ivBg != null) {
            ivBg.setImageResource(src);
        }
    }

    public void setRedDotSize(int size) {
        // Requires dot mode 0, since redDot is created only there. The size is doubled before
        // conversion, so size 4 gives 8dp, the default dot size.
        LayoutParams layoutParams = (LayoutParams) redDot.getLayoutParams();
        layoutParams.width = DimensionUtil.dpToPx(getContext(), size * 2);
        layoutParams.height = DimensionUtil.dpToPx(getContext(), size * 2);
        redDot.setLayoutParams(layoutParams);
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageView);
        // Without a src attribute the icon falls back to R.mipmap.icn_message.
        defaultSrc = typedArray.getResourceId(R.styleable.MessageView_src, R.mipmap.icn_message);
        showDot = typedArray.getBoolean(R.styleable.MessageView_showDot, false);
        widgetPadding = typedArray.getDimension(R.styleable.MessageView_widget_padding, 0);
        dotMargin = typedArray.getDimensionPixelOffset(R.styleable.MessageView_dot_margin, DimensionUtil.dpToPx(getContext(), 0));
        dotMode = typedArray.getInt(R.styleable.MessageView_dot_mode, 0);
        typedArray.recycle();
        initView();
    }
}
