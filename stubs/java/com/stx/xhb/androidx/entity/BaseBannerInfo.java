// Stand-in for XBanner's BaseBannerInfo (stubs/): a banner item: its picture (URL, resource …) and title.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
