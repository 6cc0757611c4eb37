/*
 * Pages device types for a room by passing room, type, model id and page number to
 * api.getElectricList, which returns the result without filtering.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.DeviceTypeBean

suspend fun getDeviceTypeList(roomId:String,type:Int,modelId: String,page:Int): BaseData<BaseListWrapper<DeviceTypeBean>> {
     // page size is left to the API's default
     return api.getElectricList(roomId,type,modelId,page)
}
