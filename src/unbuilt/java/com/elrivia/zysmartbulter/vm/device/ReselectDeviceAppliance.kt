/*
 * Forwards a caller-built OkHttp RequestBody unchanged to the api's reselectDeviceAppliance call.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import okhttp3.RequestBody

suspend fun reselectDeviceAppliance(body: RequestBody): BaseData<Boolean> {
    return api.reselectDeviceAppliance(body)
}
