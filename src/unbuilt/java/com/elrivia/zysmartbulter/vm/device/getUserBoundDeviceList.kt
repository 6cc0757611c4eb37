/*
 * Passes page and size to api.getUserBoundDeviceList exactly as given and returns its result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.getUserBoundDeviceList(page: Int, size: Int) = api.getUserBoundDeviceList(page, size)
