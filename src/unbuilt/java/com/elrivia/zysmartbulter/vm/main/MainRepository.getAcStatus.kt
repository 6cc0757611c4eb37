/*
 * Passes deviceId as given to getApi().getAcStatus and returns its BaseData of AcRemoteControlBody
 * with no checking or mapping.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.requestbean.AcRemoteControlBody

internal suspend fun getAcStatus(deviceId: String): BaseData<AcRemoteControlBody> = getApi().getAcStatus(deviceId)
