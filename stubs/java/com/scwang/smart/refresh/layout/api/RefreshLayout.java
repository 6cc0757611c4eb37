// Stand-in for SmartRefreshLayout's RefreshLayout (stubs/): the refresh layout as its listeners see it.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
