/*
 * Returns getApi().getHomeBanner() unchanged; note that the local name getBanner differs from the
 * API method it calls.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.HomeBannerBean

internal suspend fun getBanner(): BaseData<List<HomeBannerBean>> = getApi().getHomeBanner()
