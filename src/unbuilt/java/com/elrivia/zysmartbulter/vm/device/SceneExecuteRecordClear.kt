/*
 * Asks the shared api to clear the scene execution records and takes no arguments.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun sceneExecuteRecordClear(): BaseData<Boolean> {
    return api.sceneExecuteRecordClear()
}
