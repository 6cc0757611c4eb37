// Stand-in for AndroidX ConstraintLayout (stubs/): a simple layout that places every child at its margins inside the padding, as a FrameLayout does (constraints are not solved); match-constraint (0dp) and match_parent sizes fill the parent, optionally by a percentage.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures and places each visible child from the top-left padding corner plus its margins, like a
 * FrameLayout without gravity, whereas the real ConstraintLayout positions children by solving
 * their constraints; a child that is 0dp or match_parent is stretched to the space left after
 * padding and margins.
 */
public class ConstraintLayout extends ViewGroup {
    private int mMinWidth, mMinHeight;

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinWidth(int value) {
        mMinWidth = value;
        requestLayout();
    }

    public int getMinWidth() {
        return mMinWidth;
    }

    public void setMinHeight(int value) {
        mMinHeight = value;
        requestLayout();
    }

    public int getMinHeight() {
        return mMinHeight;
    }

    private static int childSpec(int parentSpec, int padding, int margins, int dim, float percent) {
        int mode = MeasureSpec.getMode(parentSpec);
        int avail = Math.max(0, MeasureSpec.getSize(parentSpec) - padding - margins);
        if ((dim == LayoutParams.MATCH_CONSTRAINT || dim == LayoutParams.MATCH_PARENT) && mode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(dim == LayoutParams.MATCH_CONSTRAINT ? (int) (avail * percent) : avail, MeasureSpec.EXACTLY);
        }
        if (dim == LayoutParams.MATCH_CONSTRAINT) dim = LayoutParams.WRAP_CONTENT;
        return getChildMeasureSpec(parentSpec, padding + margins, dim);
    }

    /** The child's params as ConstraintLayout params (a copy if code set another kind). */
    private static LayoutParams params(View c) {
        ViewGroup.LayoutParams p = c.getLayoutParams();
        return p instanceof LayoutParams ? (LayoutParams) p : new LayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pw = getPaddingLeft() + getPaddingRight(), ph = getPaddingTop() + getPaddingBottom();
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = params(c);
            int mw = lp.leftMargin + lp.rightMargin, mh = lp.topMargin + lp.bottomMargin;
            c.measure(childSpec(widthMeasureSpec, pw, mw, lp.width, lp.matchConstraintPercentWidth),
                    childSpec(heightMeasureSpec, ph, mh, lp.height, lp.matchConstraintPercentHeight));
            w = Math.max(w, c.getMeasuredWidth() + mw);
            h = Math.max(h, c.getMeasuredHeight() + mh);
        }
        setMeasuredDimension(resolveSize(Math.max(w + pw, Math.max(mMinWidth, getSuggestedMinimumWidth())), widthMeasureSpec),
                resolveSize(Math.max(h + ph, Math.max(mMinHeight, getSuggestedMinimumHeight())), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = params(c);
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public float matchConstraintPercentWidth = 1f;
        public float matchConstraintPercentHeight = 1f;

        /**
         * Only size and margin attributes are read from XML here; the real params also parse the
         * layout_constraint attributes, such as layout_constraintWidth_percent, so percentages
         * stay at 1 unless set in code.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof LayoutParams) {
                matchConstraintPercentWidth = ((LayoutParams) source).matchConstraintPercentWidth;
                matchConstraintPercentHeight = ((LayoutParams) source).matchConstraintPercentHeight;
            }
        }
    }
}
