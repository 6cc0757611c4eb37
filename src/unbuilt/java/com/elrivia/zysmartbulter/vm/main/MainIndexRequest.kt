/*
 * Requests main page data, and every call sends the same fixed arguments to api.mainIndexRequest.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.MainPageBean

suspend fun mainIndexRequest(): BaseData<MainPageBean> =
    api.mainIndexRequest(0, 0, 1001015, "101")
