package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 执行场景
 */
suspend fun executeScene(type:Long): BaseData<String?> =
    api.executeScene(type)
