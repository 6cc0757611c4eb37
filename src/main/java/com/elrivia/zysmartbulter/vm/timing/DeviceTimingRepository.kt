/*
 * Four timing-task calls, each passed through BaseRepository's executeRequest, whose value is
 * returned as the method's BaseData result. Only adding a task builds a request body, from the
 * whole bean. Deleting, listing and toggling send only ids, filters or a status value as given.
 */
package com.elrivia.zysmartbulter.vm.timing

import com.google.gson.Gson
import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.mvvm.BaseRepository
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceTimingRepository: BaseRepository() {

    suspend fun addDeviceTimingTask(timingBean: DeviceTimingBean): BaseData<DeviceTimingBean> {
        // The bean becomes a Gson JSON tree and then a string, sent as a UTF-8 JSON body, so every
        // non-null bean field Gson writes ends up in the request.
        val body = Gson().toJsonTree(timingBean).toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        return executeRequest { getApi().addDeviceTimingTask(body) }
    }

    suspend fun deleteDeviceTimingTask(timingId: Long): BaseData<Boolean> {
        return executeRequest { getApi().deleteDeviceTimingTask(timingId) }
    }

    /**
     * All three filters go unchanged to the API, and the list it returns comes back inside
     * BaseData.
     */
    suspend fun getDeviceTimingTaskSet(
        device: Long,
        nodeId: Long,
        timingType: Int,
    ): BaseData<List<DeviceTimingBean>> {
        return executeRequest { getApi().getDeviceTimingTaskSet(device, nodeId, timingType) }
    }

    suspend fun startOrStopDeviceTimingTask(timingId: Long, status: Int): BaseData<Boolean> {
        return executeRequest { getApi().startOrStopDeviceTimingTask(timingId, status) }
    }
}
