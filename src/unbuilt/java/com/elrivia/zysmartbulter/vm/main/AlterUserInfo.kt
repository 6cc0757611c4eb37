package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 修改用户信息
 */
suspend fun alterUserInfo(params: HashMap<String, String>): BaseData<Boolean?> =
    api.alterUserInfo(params)
