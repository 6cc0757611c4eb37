/*
 * Passes nodeId, isEnable and timeout in that order to api.modifyDeviceTimeoutSetting and returns
 * its result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun updateDeviceTimeoutSetting(
    nodeId: String,
    isEnable: Int,
    timeout: Int
): BaseData<Boolean> {
    return api.modifyDeviceTimeoutSetting(nodeId, isEnable, timeout)
}
