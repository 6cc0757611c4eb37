/*
 * Passes the type straight to api.getSharedList and returns its result. The declared return type
 * pins that result to BaseData holding a DeviceShareBean list.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.DeviceShareBean

internal suspend fun DeviceRepository.getSharedList(type: Int): BaseData<List<DeviceShareBean>> = api.getSharedList(type)
