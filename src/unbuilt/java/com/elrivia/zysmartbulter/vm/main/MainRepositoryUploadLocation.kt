/*
 * An extension on MainRepository that posts one location as a JSON object and returns the API's
 * BaseData result directly, without executeRequest.
 */
package com.elrivia.zysmartbulter.vm.main

import com.google.gson.Gson
import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun MainRepository.uploadLocation(lat: Double,lng: Double,address: String): BaseData<Boolean?> {
    // Gson writes the two doubles as JSON numbers and the address as a string under these three
    // keys.
    val jsonData = mapOf(
        "latitude" to lat,
        "longitude" to lng,
        "address" to address,
    )
    val body = Gson().toJson(jsonData).toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    return getApi().uploadLocation(body)
}
