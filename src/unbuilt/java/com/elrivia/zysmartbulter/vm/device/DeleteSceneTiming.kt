/*
 * Passes a scene timing id to api.removeSceneTiming and returns its BaseData<Boolean> reply
 * without handling errors.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.net.UnknownHostException

@Throws(UnknownHostException::class, Exception::class)
suspend fun deleteSceneTiming(id: Long): BaseData<Boolean> {
    return api.removeSceneTiming(id)
}
