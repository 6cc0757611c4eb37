/*
 * Fetches a paged room list by passing page, size, type, modelCodeType, modelCode and deviceId to
 * api.getMyRoomList in declared order; none of them may be null.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.DeviceRoomBean

suspend fun  getMyRoomList(
    page: Int,
    size: Int,
    type: Int,
    modelCodeType: Int,
    modelCode: String,
    deviceId: String
): BaseData<BaseListWrapper<DeviceRoomBean>> {
    return api.getMyRoomList(page, size, type, modelCodeType, modelCode, deviceId)
}
