// Stand-in for pickerview's R (stubs/): the pop-up animation style, here the platform's dialog animation.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_scale_anim = android.R.style.Animation_Dialog;
    }
}
