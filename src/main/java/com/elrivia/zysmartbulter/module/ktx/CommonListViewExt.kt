/*
 * Ends a SmartRefreshLayout's pending refresh or load-more once a page arrives, with matching
 * Activity and Fragment versions.
 */
package com.elrivia.zysmartbulter.module.ktx

import android.app.Activity
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elrivia.zysmartbulter.module.base.BaseListWrapper

fun <T> Activity.dealRefresh(listData: BaseListWrapper<T>, refreshLayout: SmartRefreshLayout) {
    // No more data once the current page reaches the page count, for example current 3 with pages
    // 3.
    refreshLayout.setNoMoreData(
        (listData.current.toInt() >= listData.pages.toInt())
    );
    // Page 0 or 1 counts as a refresh, and any later page, such as 2, ends a load-more.
    if (listData.current?.toInt() == 0 || listData.current?.toInt() == 1) {
        //刷新
        refreshLayout.finishRefresh()
    } else {
        //加载更多
        refreshLayout.finishLoadMore()
    }
}

fun <T> Fragment.dealRefresh(listData: BaseListWrapper<T>, refreshLayout: SmartRefreshLayout) {
    refreshLayout.setNoMoreData(
        (listData.current.toInt() >= listData.pages.toInt())
    );
    if (listData.current?.toInt() == 0 || listData.current?.toInt() == 1) {
        //刷新
        refreshLayout.finishRefresh()
    } else {
        //加载更多
        refreshLayout.finishLoadMore()
    }
}
