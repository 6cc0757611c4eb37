/*
 * Forwards a parameter map to api.changeShareSetStatus from a coroutine and hands back its
 * BaseData<Boolean> reply as is.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.net.UnknownHostException

/**
 * 更改权限开关
 */
@Throws(UnknownHostException::class, Exception::class)
suspend fun alterShareSetStatus(
    params:Map<String,Any>): BaseData<Boolean> {
    return api.changeShareSetStatus(params)
}
