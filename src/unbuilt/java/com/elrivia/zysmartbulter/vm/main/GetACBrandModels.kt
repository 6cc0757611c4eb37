/*
 * Fetches the air-conditioner brand models for one brand id through the shared api.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.RemoteBrandModel

/**
 * 获取空调品牌型号
 */
suspend fun getACBrandModels(airBrandId: String): BaseData<List<RemoteBrandModel>> {
    // Returns the api's BaseData as is, with no local filtering or error handling.
    return api.getAcBrandModels(airBrandId)
}
