/*
 * Passes a HashMap of string parameters to api.changeShareStatus and returns its BaseData<Boolean>
 * reply; any exception reaches the caller.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.net.UnknownHostException
import java.util.HashMap

/**
 * 更改分享开关
 */
@Throws(UnknownHostException::class, Exception::class)
suspend fun alterShareStatus(params:HashMap<String,String>): BaseData<Boolean> {
    return api.changeShareStatus(params)
}
