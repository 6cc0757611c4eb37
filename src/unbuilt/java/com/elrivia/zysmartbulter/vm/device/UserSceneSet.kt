/*
 * Suspend wrapper that forwards the Long scene type to api.userSceneSet and returns its
 * UserSceneSetBean result.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.UserSceneSetBean

suspend fun userSceneSet(type: Long): BaseData<UserSceneSetBean> {
    return api.userSceneSet(type)
}
