/*
 * Forwards the share parameter map unchanged to api.shareDevice and returns its BaseData result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun shareDevice(params: HashMap<String, String>): BaseData<Boolean> {
    return api.shareDevice(params)
}
