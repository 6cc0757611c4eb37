/*
 * Screen setup hooks with empty defaults, so implementers override only the view, data and paging
 * steps they need.
 */
package com.elrivia.zysmartbulter.module.init

import android.os.Bundle

interface ICreate {

    fun initViewWithSaveInstanceState(savedInstanceState: Bundle?) {}

    fun initView() {}

    //初始化数据
    fun initData() {}

    //加载数据
    fun loadData() {}

    /**
     * 分页加载
     *
     * @param page 页码
     */
    fun loadData(page: Int) {}

}
