/*
 * Forwards page and size in that order to getApi().getAlarmMessageList with no range check or
 * default, so zero or negative values pass through as given.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean

internal suspend fun getAlarmMessageList(page: Int,size: Int): BaseData<BaseListWrapper<AlarmMessageBean>> = getApi().getAlarmMessageList(page, size)
