/*
 * Sends a scene's new name through the shared api and returns its wrapped result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun modifySceneName(sceneId: Long, name: String): BaseData<Boolean> {
    return api.modifySceneName(sceneId, name)
}
