/*
 * Forwards deviceId to getApi().getDeviceOpenStatus and returns its BaseData<Int> unchanged,
 * without interpreting the number.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData

internal suspend fun getDeviceOpenStatus(deviceId:String): BaseData<Int> = getApi().getDeviceOpenStatus(deviceId)
