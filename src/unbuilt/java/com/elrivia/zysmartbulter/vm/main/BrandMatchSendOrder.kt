package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

/**
 * 空调多牌匹配下发
 */
suspend fun brandMatchSendOrder(params: HashMap<String, Any>): BaseData<Boolean?> =
    api.brandMatchSendOrder(params)
