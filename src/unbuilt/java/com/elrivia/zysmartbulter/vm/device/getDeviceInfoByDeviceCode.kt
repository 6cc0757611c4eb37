/*
 * Looks up one device by its device code and returns api's BaseData response without inspecting
 * it.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.DeviceBean

suspend fun  getDeviceInfoByDeviceCode(deviceCode:String): BaseData<DeviceBean> {
     return   api.getDeviceInfoByDeviceCode(deviceCode)
}
