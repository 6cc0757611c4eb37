/*
 * Saves or updates a fence by sending a FenceBean as JSON through the shared api.
 */
package com.elrivia.zysmartbulter.vm.device

import com.google.gson.Gson
import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.FenceBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun saveOrUpdateFence(bean: FenceBean): BaseData<Boolean> {
    // Gson serializes the bean's fields, and the body carries an application/json UTF-8 media
    // type.
    val body = Gson().toJson(bean).toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    return api.saveOrUpdateFence(body)
}
