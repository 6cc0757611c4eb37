// Stand-in for SmartRefreshLayout's OnLoadMoreListener (stubs/): told when loading the next page starts.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
