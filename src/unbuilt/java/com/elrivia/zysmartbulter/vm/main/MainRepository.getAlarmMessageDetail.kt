/*
 * Passes id straight to getApi().getAlarmMessageDetail and returns the BaseData<AlarmMessageBean>
 * unchanged; it can only be called from a coroutine.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean

internal suspend fun getAlarmMessageDetail(id:String): BaseData<AlarmMessageBean> = getApi().getAlarmMessageDetail(id)
