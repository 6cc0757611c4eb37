/*
 * Fetches bonded devices through api.getAllBondedDeviceList and returns a BaseData wrapping a
 * BaseListWrapper of DeviceListBean.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.DeviceListBean

import java.net.UnknownHostException

/**
 * @param share 是否是分享进来设备
 * */
@Throws(UnknownHostException::class, Exception::class)
suspend fun getAllBondedDeviceList(share:Int): BaseData<BaseListWrapper<DeviceListBean>> {
    // The named argument binds share by name, not by position.
    return api.getAllBondedDeviceList(share = share)
}
