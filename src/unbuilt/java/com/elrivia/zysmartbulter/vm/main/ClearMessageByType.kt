package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 清除栏目消息
 */
suspend fun clearMessageByType(type: Int): BaseData<Boolean?> =
    api.clearMessageByType(type)
