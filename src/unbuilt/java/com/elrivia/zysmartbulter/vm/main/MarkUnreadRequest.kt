/*
 * Passes a possibly null message id to api.markMessageRead and returns its Boolean result.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun markUnreadRequest(id: String?): BaseData<Boolean> {
    return api.markMessageRead(id)
}
