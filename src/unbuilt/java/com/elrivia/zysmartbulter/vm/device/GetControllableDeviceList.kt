/*
 * Passes roomId, type, page and size to api.getControllableDeviceList and returns its BaseData
 * list of DeviceDetailBean.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.DeviceDetailBean

/**
 * 根据位置获取设备列表
 */
suspend fun getControllableDeviceList(roomId: String, type: Int, page: Int, size: Int):BaseData<BaseListWrapper<DeviceDetailBean>> {
    // The arguments are passed by position, so their order must match the api method.
    return api.getControllableDeviceList(roomId, type, page, size)
}
