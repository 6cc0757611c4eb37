/*
 * Overload of getControllableDevices in the same package, told apart by its three-argument
 * signature, that pages devices by device id alone.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

suspend fun getControllableDevices(deviceId:String,page:Int,size:Int):
        BaseData<BaseListWrapper<ControllableDeviceBean>>{
    return   api.getControllableDevices(deviceId,page, size)


}
