/*
 * Passes a device id to api.deleteDevice and returns its BaseData<Boolean> reply.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun deleteDevice(id:String):BaseData<Boolean>{
    return api.deleteDevice(id)
}
