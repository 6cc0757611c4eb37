package com.elrivia.zysmartbulter.vm.device

import com.google.gson.Gson
import com.google.gson.g_2
import com.elrivia.zysmartbulter.common.api

/**
 * The settings list is sent as one serialized string under "msgPushStateSet", not as nested
 * objects.
 */
internal suspend fun DeviceRepository.messageSetting(nodeId: Long, msgSettingSet: List<g_2>) = run {
    val p = g_2().apply {
        k("nodeId", nodeId)
        // A new Gson is built on every call.
        j("msgPushStateSet", Gson().toJson(msgSettingSet))
    }
    api.messageSetting(p)
}
