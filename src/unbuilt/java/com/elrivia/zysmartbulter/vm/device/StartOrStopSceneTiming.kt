/*
 * Passes the scene timing id and state straight to api.startOrStopSceneTiming, returning its
 * result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun startOrStopSceneTiming(id: Long, state: Int): BaseData<Boolean> {
    return api.startOrStopSceneTiming(id, state)
}
