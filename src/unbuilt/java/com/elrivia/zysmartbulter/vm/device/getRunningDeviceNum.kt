/*
 * Forwards the family id unchanged to api.getRunningDeviceNum and returns its result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.getRunningDeviceNum(familyId: String) = api.getRunningDeviceNum(familyId)
