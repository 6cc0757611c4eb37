/*
 * Passes type and index, in that order, to api.userEnergy and returns its result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.getUserEnergy(
    type: Int,
    index: Int
) = api.userEnergy(
    type,
    index
)
