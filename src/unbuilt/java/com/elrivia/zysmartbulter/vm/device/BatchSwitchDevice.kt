/*
 * Sends a prebuilt OkHttp RequestBody to api.batchSwitchControl and returns its BaseData<Boolean>
 * reply unchanged.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import okhttp3.RequestBody

/**
 * 批量开关设备
 */
suspend fun batchSwitchDevice(requestBody: RequestBody):BaseData<Boolean> {
    return api.batchSwitchControl(requestBody)
}
