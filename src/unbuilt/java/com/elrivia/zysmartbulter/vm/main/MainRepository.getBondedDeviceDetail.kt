/*
 * Forwards deviceId to getApi().getBondedDeviceDetail and returns its BaseData<DeviceListBean>
 * without mapping; it must be called from a coroutine.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.DeviceListBean

internal suspend fun getBondedDeviceDetail(deviceId:String): BaseData<DeviceListBean> = getApi().getBondedDeviceDetail(deviceId)
