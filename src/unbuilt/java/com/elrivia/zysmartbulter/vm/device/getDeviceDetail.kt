/*
 * Suspending call that returns the detail record for one device id exactly as api delivers it.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.DeviceDetailBean

suspend fun  getDeviceDetail(deviceId:String): BaseData<DeviceDetailBean> {
     return   api.getDeviceDetail(deviceId)
}
