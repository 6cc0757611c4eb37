/*
 * Forwards the caller's parameter map unchanged to api.remoteDeviceEnterMatchMode and returns its
 * Boolean-wrapped result, with no keys checked here.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.util.HashMap

/**
 * 设备进入远程模式
 */
suspend fun remoteDeviceEnterRemoteModeRequest(params: HashMap<String, Any>): BaseData<Boolean> {
    return  api.remoteDeviceEnterMatchMode(params)
}
