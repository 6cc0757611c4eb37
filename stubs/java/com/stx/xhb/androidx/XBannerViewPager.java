// Stand-in for XBanner's XBannerViewPager (stubs/): the row holding a banner's pages; XBanner shows the current one (and its neighbours in clip-children mode).
package com.stx.xhb.androidx;

import android.content.Context;
import android.widget.LinearLayout;

public class XBannerViewPager extends LinearLayout {
    public XBannerViewPager(Context context) {
        super(context);
    }
}
