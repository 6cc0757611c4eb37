/*
 * Hands the caller's mutable parameter map unchanged to the api's shareAllDevice call.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun shareAllDevice(params: MutableMap<String, Any>): BaseData<Boolean> {
    return api.shareAllDevice(params)
}
