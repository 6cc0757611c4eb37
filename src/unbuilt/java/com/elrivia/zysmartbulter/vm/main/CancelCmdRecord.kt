package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 取消指令记录
 */
suspend fun cancelCmdRecord(recordId: Long): BaseData<Boolean?> =
    api.cancelCmdRecord(recordId)
