/*
 * Builds one JsonObject from the node id and the settings list, then sends it through
 * api.messageSetting.
 */
package com.elrivia.zysmartbulter.vm.device

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elrivia.zysmartbulter.common.api

internal suspend fun DeviceRepository.messageSetting(nodeId: Long, msgSettingSet: List<JsonObject>) = run {
    val p = JsonObject().apply {
        addProperty("nodeId", nodeId)
        // Gson turns the settings list into a JSON string, so the object stores it as text rather
        // than as a nested array.
        addProperty("msgPushStateSet", Gson().toJson(msgSettingSet))
    }
    api.messageSetting(p)
}
