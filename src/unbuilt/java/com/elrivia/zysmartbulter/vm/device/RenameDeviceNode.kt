/*
 * Passes nodeId and roomName to the api's renameDeviceNodeRoom call and returns its wrapped
 * Boolean result unchanged.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun renameDeviceNode(nodeId: Long, roomName: String): BaseData<Boolean> {
    return api.renameDeviceNodeRoom(nodeId, roomName)
}
