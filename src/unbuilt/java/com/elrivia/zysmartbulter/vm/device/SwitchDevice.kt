/*
 * Calls api.switchControl just as switchControl does, so both wrappers issue the same call.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 开关控制设备
 */
suspend fun switchDevice(params: HashMap<String, String>): BaseData<Boolean> {
    return api.switchControl(params)
}
