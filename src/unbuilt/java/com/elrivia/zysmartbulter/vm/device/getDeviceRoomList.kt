/*
 * Fetches rooms through api.getRoomList as a plain list, with no paging arguments.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.DeviceRoomBean

suspend fun getDeviceRoomList():BaseData<List<DeviceRoomBean>>{
    return api.getRoomList()
}
