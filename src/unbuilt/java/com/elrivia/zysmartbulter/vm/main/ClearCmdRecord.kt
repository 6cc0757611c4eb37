package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 清除指令记录
 */
suspend fun clearCmdRecord(type: Int): BaseData<Boolean?> =
    api.clearCmdRecord(type)
