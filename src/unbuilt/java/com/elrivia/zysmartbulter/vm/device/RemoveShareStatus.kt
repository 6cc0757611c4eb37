/*
 * Forwards the id to the shared api's removeShareStatus and returns its wrapped Boolean result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun removeShareStatus(id: Long): BaseData<Boolean> {
    return api.removeShareStatus(id)
}
