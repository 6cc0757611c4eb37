/*
 * Forwards a parameter map, whose values may be null, unchanged to api.sendDeviceRemoteOrder, with
 * no keys or values checked here.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.util.HashMap

/**
 * 设备远程命令api
 */
suspend fun sendDeviceRemoteOrderRequest(params: HashMap<String, Any?>): BaseData<Boolean> {
    return api.sendDeviceRemoteOrder(params)
}
