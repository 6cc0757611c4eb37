/*
 * Forwards a scene name to api.createScene and returns its BaseData<Boolean> reply; exceptions
 * propagate to the caller.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import java.net.UnknownHostException

@Throws(UnknownHostException::class, Exception::class)
suspend fun createScene(name: String) : BaseData<Boolean>{
    return api.createScene(name)
}
