/*
 * Passes type and the datestamp string, unparsed, to api.userEnergyDetail and returns its result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.getUserEnergyDetail(
    type: Int,
    datestamp: String,
) = api.userEnergyDetail(
    type,
    datestamp
)
