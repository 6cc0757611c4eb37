/*
 * Fetches one page of the video list by passing page and size straight to the shared api,
 * suspending until it answers.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.VideoListBean

suspend fun getVideoListRequest(page: Int, size: Int): BaseData<BaseListWrapper<VideoListBean>> =
    api.getVideoList(page, size)
