/*
 * Forwards a map with nullable values unchanged to api.switchAirDevice and returns its
 * Boolean-wrapped result.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.util.HashMap

suspend fun switchAirDeviceRequest(hashMap: HashMap<String, Any?>): BaseData<Boolean> {
    return api.switchAirDevice(hashMap)
}
