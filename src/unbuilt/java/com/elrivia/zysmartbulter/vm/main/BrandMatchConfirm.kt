package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 空调多牌确定
 */
suspend fun brandMatchConfirm(params: HashMap<String, Any>): BaseData<Boolean?> =
    api.brandMatchConfirm(params)
