/*
 * Deletes a user scene by its String id through the shared api call.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun removeUserScene(id: String): BaseData<Boolean> {
    return api.removeUserScene(id)
}
