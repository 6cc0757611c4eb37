/*
 * Exposes api.sceneTimingSet as a suspend DeviceRepository call that takes no arguments.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.getSceneTimingSet() = api.sceneTimingSet()
