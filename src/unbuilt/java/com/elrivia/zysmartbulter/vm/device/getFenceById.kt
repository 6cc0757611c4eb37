/*
 * Fetches the fence for a scene id, passing the Long id to api unchanged.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.FenceBean

suspend fun getFenceById(sceneId:Long):BaseData<FenceBean>
{
    return api.getFenceById(sceneId)
}
