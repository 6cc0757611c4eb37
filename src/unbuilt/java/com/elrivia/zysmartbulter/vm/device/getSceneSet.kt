/*
 * Exposes api.sceneSet as a suspend DeviceRepository call that takes no arguments.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.getSceneSet() = api.sceneSet()
