package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 智能语音控制
 */
suspend fun asrControl(command: String): BaseData<String?> =
    api.asrControl(command)
