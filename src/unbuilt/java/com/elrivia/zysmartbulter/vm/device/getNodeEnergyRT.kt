/*
 * Forwards the node id unchanged to api.nodeEnergyRT and returns whatever that call returns.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.getNodeEnergyRT(nodeId: Long) = api.nodeEnergyRT(nodeId)
