/*
 * Passes code untouched to getApi().getConfigInfo and returns a single CommonValueBean wrapped in
 * BaseData.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.CommonValueBean

internal suspend fun getConfigInfo(code:String): BaseData<CommonValueBean> = getApi().getConfigInfo(code)
