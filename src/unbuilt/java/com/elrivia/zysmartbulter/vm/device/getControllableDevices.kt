/*
 * Suspending wrapper that fetches a paged list of controllable devices by passing every filter
 * argument unchanged to api.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

suspend fun getControllableDevices(roomId:String,type:Int,page:Int,size:Int,deviceCode: String,modelCodeType:Int?,deviceId:String):
        BaseData<BaseListWrapper<ControllableDeviceBean>>{
    // The nullable modelCodeType is passed on as is, and any exception from the call reaches the
    // caller uncaught.
    return   api.getControllableDevices(roomId,type,page,size,deviceCode,modelCodeType,deviceId)


}
