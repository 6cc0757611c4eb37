/*
 * Forwards a device id and an optional, possibly null room id to api.bindDevice and returns its
 * BaseData<Boolean> reply.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.net.UnknownHostException

@Throws(UnknownHostException::class, Exception::class)
suspend fun bindDevice(deviceId: String, customRoomId: Long?) : BaseData<Boolean>{
    return api.bindDevice(deviceId, customRoomId)
}
