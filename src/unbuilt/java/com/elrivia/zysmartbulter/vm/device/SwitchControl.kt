/*
 * Suspend wrapper that passes the parameter map unchanged to api.switchControl and returns its
 * result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

suspend fun switchControl(params: HashMap<String, String>): BaseData<Boolean> {
    return api.switchControl(params)
}
