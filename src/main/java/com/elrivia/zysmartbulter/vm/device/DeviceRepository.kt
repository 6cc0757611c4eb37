/*
 * Wraps device, scene, fence, sharing and energy endpoints of the shared api object as suspend
 * functions. Each function hands one api call to executeRequest from BaseRepository and returns
 * its nullable BaseData result. Structured bodies are serialized first: whole beans or maps go
 * through a fresh Gson instance into a JSON request body, while reselectDeviceAppliance builds its
 * JSON tree by hand. Simpler calls pass a flat map or plain arguments straight through. The class
 * declares no fields of its own, so no call here depends on an earlier one.
 */
package com.elrivia.zysmartbulter.vm.device

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.module.mvvm.BaseRepository
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.net.bean.DeviceBean
import com.elrivia.zysmartbulter.net.bean.DeviceDetailBean
import com.elrivia.zysmartbulter.net.bean.DeviceListBean
import com.elrivia.zysmartbulter.net.bean.DeviceRoomBean
import com.elrivia.zysmartbulter.net.bean.DeviceShareBean
import com.elrivia.zysmartbulter.net.bean.DeviceTypeBean
import com.elrivia.zysmartbulter.net.bean.EnergyDetailBean
import com.elrivia.zysmartbulter.net.bean.FenceBean
import com.elrivia.zysmartbulter.net.bean.NodeEnergyBean
import com.elrivia.zysmartbulter.net.bean.SceneBean
import com.elrivia.zysmartbulter.net.bean.SceneRecordBean
import com.elrivia.zysmartbulter.net.bean.SceneTimingBean
import com.elrivia.zysmartbulter.net.bean.UserSceneSetBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceRepository : BaseRepository() {

    suspend fun saveOrUpdateFence(bean: FenceBean): BaseData<Boolean>? {
        // The whole FenceBean is serialized by Gson, so every field it exposes goes into the body;
        // each RequestBody built in this class uses this same application/json UTF-8 media type.
        return executeRequest { api.saveOrUpdateFence(Gson().toJson(bean).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())) }
    }

    suspend fun getFenceById(sceneId: Long): BaseData<FenceBean>? {
        return executeRequest { api.getFenceById(sceneId) }
    }

    suspend fun reselectDeviceAppliance(
        deviceId: String,
        customRoomId: Long?,
        typeList: List<Pair<Int, DeviceTypeBean?>>
    ): BaseData<Boolean>? {
        // The body is built field by field so that each appliance entry can carry its node number;
        // a null customRoomId is written as a JSON null rather than dropped.
        val params = JsonObject()
        params.addProperty("deviceId", deviceId)
        params.addProperty("customRoomId", customRoomId)
        val elecArray = JsonArray()
        // A pair whose appliance is null still yields an entry, with elecId, name and presetRoomId
        // set to JSON null.
        typeList.forEach {
            val obj = JsonObject().apply {
                addProperty("elecId", it.second?.id)
                addProperty("name", it.second?.name)
                addProperty("presetRoomId", it.second?.presetRoomId)
                // The first value of each pair is shifted up by one, so a pair with first = 0 is
                // sent as devNode 1 and first = 2 as devNode 3.
                addProperty("devNode", it.first + 1)
            }
            elecArray.add(obj)
        }
        // An empty typeList still sends the key, holding an empty array.
        params.add("electricApplianceList", elecArray)
        val requestBody =
            params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        return executeRequest { api.reselectDeviceAppliance(requestBody) }
    }

    /**
     * The family id is forwarded unchanged, and the count comes back as the Int payload of
     * BaseData.
     */
    suspend fun getRunningDeviceNum(familyId: String): BaseData<Int>? {
        return executeRequest { api.getRunningDeviceNum(familyId) }
    }

    suspend fun switchDevice(nodeId: String, switchStatus: Int): BaseData<Boolean>? {
        // Both values travel as strings in the map, so switchStatus 1 is sent as "1".
        val params = hashMapOf<String, String>().apply {
            put("nodeId", nodeId)
            put("switchStatus", "$switchStatus")
        }
        return executeRequest {
            api.switchControl(params)
        }
    }

    suspend fun switchControl(
        deviceId: String,
        eleId: String,
        switchStatus: Int,
        unifiedControl: Int
    ): BaseData<Boolean>? {
        // This uses the same api.switchControl call as switchDevice, but it names the target by
        // device and appliance id plus the unifiedControl flag instead of by node id. All four
        // values are sent as strings.
        val params = hashMapOf<String, String>().apply {
            put("deviceId", deviceId)
            put("elecId", eleId)
            put("unifiedControl", "$unifiedControl")
            put("switchStatus", "$switchStatus")
        }
        return executeRequest {
            api.switchControl(params)
        }
    }

    suspend fun addSceneTiming(bean: SceneTimingBean): BaseData<Boolean>? {
        return executeRequest {
            // Serialization runs inside the executeRequest block here, whereas
            // reselectDeviceAppliance and batchSwitchDevice build their bodies before calling
            // executeRequest.
            val requestBody = Gson().toJson(bean)
                .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            api.sceneTiming(requestBody)
        }
    }

    suspend fun modifySceneName(sceneId: Long, name: String): BaseData<Boolean>? {
        return executeRequest { api.modifySceneName(sceneId, name) }
    }

    suspend fun getUserEnergyDetail(
        type: Int,
        datestamp: String
    ): BaseData<List<EnergyDetailBean>>? {
        return executeRequest { api.userEnergyDetail(type, datestamp) }
    }

    suspend fun createScene(name: String): BaseData<Boolean>? {
        return executeRequest { api.createScene(name) }
    }

    suspend fun getControllableDevices(
        deviceId: String,
        page: Int,
        size: Int
    ): BaseData<BaseListWrapper<ControllableDeviceBean>>? {
        // This overload filters only by device id, with paging by page and size; the longer
        // overload below adds room, type and optional filters.
        return executeRequest { api.getControllableDevices(deviceId, page, size) }
    }

    suspend fun addUserSceneDevice(request: Map<String, Any>): BaseData<Boolean>? {
        return executeRequest {
            // The map is serialized as given, so its keys and value types must already be what the
            // endpoint expects.
            val requestBody =
                Gson().toJson(request)
                    .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            api.addUserSceneDevice(requestBody)
        }
    }

    suspend fun userSceneSet(type: Long): BaseData<UserSceneSetBean>? {
        return executeRequest { api.userSceneSet(type) }
    }

    suspend fun deleteSceneTiming(id: Long): BaseData<Boolean>? {
        return executeRequest { api.removeSceneTiming(id) }
    }

    suspend fun getSceneTimingSet(): BaseData<List<SceneTimingBean>>? {
        return executeRequest { api.sceneTimingSet() }
    }

    /**
     * The state value is passed through without checks; this layer attaches no meaning to it.
     */
    suspend fun startOrStopSceneTiming(id: Long, state: Int): BaseData<Boolean>? {
        return executeRequest { api.startOrStopSceneTiming(id, state) }
    }

    suspend fun removeUserScene(id: String): BaseData<Boolean>? {
        return executeRequest { api.removeUserScene(id) }
    }

    suspend fun getSceneSet(): BaseData<List<SceneBean>>? {
        return executeRequest { api.sceneSet() }
    }

    suspend fun sceneExecuteRecordClear(): BaseData<Boolean>? {
        return executeRequest { api.sceneExecuteRecordClear() }
    }

    suspend fun sceneExecuteRecord(
        page: Int,
        pageSize: Int
    ): BaseData<BaseListWrapper<SceneRecordBean>>? {
        // Paged like getControllableDevices, with the page number and page size forwarded
        // unchanged.
        return executeRequest { api.sceneExecuteRecord(page, pageSize) }
    }

    suspend fun messageSetting(
        nodeId: Long,
        msgSettingSet: List<JsonObject>
    ): BaseData<Boolean>? {
        // msgPushStateSet is not a nested array. The list is first turned into a JSON string, so a
        // single object {"state":1} arrives as the text [{"state":1}] inside the outer object.
        // That outer JsonObject is handed to the api directly rather than as a RequestBody.
        return executeRequest { api.messageSetting(JsonObject().apply { addProperty("nodeId", nodeId); addProperty("msgPushStateSet", Gson().toJson(msgSettingSet)) }) }
    }


    suspend fun batchSwitchDevice(nodeIdSet: List<String>, switchStatus: Int): BaseData<Boolean>? {
        // Using Any values keeps nodeIdSet a JSON array and switchStatus a JSON number, for
        // example {"nodeIdSet":["a","b"],"switchStatus":1}, unlike the string-only map of
        // switchDevice.
        val params =
            hashMapOf<String, Any>().apply {
                put("nodeIdSet", nodeIdSet)
                put("switchStatus", switchStatus)
            }

        val requestBody = Gson().toJson(params)
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        return executeRequest {
            api.batchSwitchControl(requestBody)
        }
    }


    suspend fun getControllableDevices(
        roomId: String,
        type: Int,
        page: Int,
        size: Int,
        deviceCode: String?,
        modelCodeType: Int?,
        deviceId: String?
    ): BaseData<BaseListWrapper<ControllableDeviceBean>>? {
        return executeRequest {
            // The nullable filters deviceCode, modelCodeType and deviceId are forwarded unchanged,
            // so handling of null is left to the api declaration.
            api.getControllableDevices(
                roomId,
                type,
                page,
                size,
                deviceCode,
                modelCodeType,
                deviceId
            )
        }
    }


    //用户下获得所有的绑定设备
    suspend fun getAllBondedDeviceList(share: Int): BaseData<BaseListWrapper<DeviceListBean>>? {
        // Passed as a named argument; share is the only input.
        return executeRequest { api.getAllBondedDeviceList(share = share) }
    }

    //删除设备
    suspend fun deleteDevice(id: String): BaseData<Boolean>? {
        return executeRequest { api.deleteDevice(id) }
    }

    /**
     * slaveId may be null and is passed on as is.
     */
    suspend fun boundSlaveControl(masterId: String, slaveId: String?): BaseData<Boolean>? {
        return executeRequest { api.boundSlaveControl(masterId, slaveId) }
    }

    //绑定设备
    suspend fun bindDevice(
        deviceId: String,
        customRoomId: Long?
    ): BaseData<Boolean>? {
        // A null customRoomId is forwarded as is, the same way reselectDeviceAppliance accepts it.
        return executeRequest { api.bindDevice(deviceId, customRoomId) }
    }

    suspend fun getDeviceDetail(deviceId: String): BaseData<DeviceDetailBean>? {
        return executeRequest { api.getDeviceDetail(deviceId) }
    }

    suspend fun renameDeviceNode(nodeId: Long, roomName: String): BaseData<Boolean>? {
        return executeRequest { api.renameDeviceNodeRoom(nodeId, roomName) }
    }

    suspend fun updateDeviceTimeoutSetting(
        nodeId: String,
        isEnable: Int,
        timeout: Int
    ): BaseData<Boolean>? {
        // The nodeId string and both ints are forwarded without range checks.
        return executeRequest { api.modifyDeviceTimeoutSetting(nodeId, isEnable, timeout) }
    }

    //我的房间
    suspend fun getMyRoomList(
        page: Int = 1,
        size: Int = 10000,
        type: Int,
        modelCodeType: Int,
        modelCode: String,
        deviceId: String?
    ): BaseData<BaseListWrapper<DeviceRoomBean>>? {
        // Because page and size have defaults but come before required parameters, a caller
        // relying on those defaults must name type, modelCodeType, modelCode and deviceId. By
        // default the request is page 1 with size 10000.
        return executeRequest {
            api.getMyRoomList(page, size, type, modelCodeType, modelCode, deviceId)
        }
    }

    suspend fun getDeviceRoomList(): BaseData<List<DeviceRoomBean>>? {
        return executeRequest { api.getRoomList() }
    }

    suspend fun getDeviceTypeList(
        roomId: String,
        type: Int,
        modelId: String,
        page: Int
    ): BaseData<BaseListWrapper<DeviceTypeBean>>? {
        // Unlike the room lists, this takes no size, so only the page number selects which slice
        // comes back.
        return executeRequest { api.getElectricList(roomId, type, modelId, page) }
    }

    suspend fun getControllableDeviceList(
        roomId: String,
        type: Int,
        page: Int,
        size: Int
    ): BaseData<BaseListWrapper<DeviceDetailBean>>? {
        return executeRequest {
            // The result is paged DeviceDetailBean, not the ControllableDeviceBean that
            // getControllableDevices returns.
            api.getControllableDeviceList(
                roomId,
                type,
                page,
                size
            )
        }
    }

    //根据duid进行查询
    suspend fun getDeviceInfoByDeviceCode(deviceCode: String): BaseData<DeviceBean>? {
        return executeRequest { api.getDeviceInfoByDeviceCode(deviceCode) }
    }

    //用户下所有绑定设备
    suspend fun getUserBoundDeviceList(
        page: Int = 1,
        size: Int = 10000
    ): BaseData<BaseListWrapper<ControllableDeviceBean>>? {
        // The defaults match getMyRoomList: page 1 with size 10000.
        return executeRequest { api.getUserBoundDeviceList(page, size) }
    }

    //授权设备
    suspend fun shareDevice(
        deviceID: String,
        userId: String
    ): BaseData<Boolean>? {
        // Both ids go into a string map under the keys deviceId and userId.
        val params = hashMapOf<String, String>().apply {
            put("deviceId", deviceID)
            put("userId", userId)
        }
        return executeRequest {
            api.shareDevice(params)
        }
    }

    //已授权设备列表
    suspend fun getSharedList(type: Int): BaseData<List<DeviceShareBean>>? {
        return executeRequest { api.getSharedList(type) }
    }

    //移除已授权设备
    suspend fun removeShareStatus(id: Long): BaseData<Boolean>? {
        // This takes a Long id, while alterShareStatus takes the id as a String.
        return executeRequest { api.removeShareStatus(id) }
    }

    //取消或恢复授权
    suspend fun alterShareStatus(
        id: String,
        state: Int
    ): BaseData<Boolean>? {
        val params = hashMapOf<String, String>().apply {
            put("id", id)
            // state is converted to a string, so 0 is sent as "0".
            put("state", "$state")
        }
        return executeRequest {
            api.changeShareStatus(params)
        }
    }

    suspend fun alterShareSetStatus(
        idSet: List<String>,
        state: Int
    ): BaseData<Boolean>? {
        // This is a mixed-type map: idSet stays a list, but state is still sent as a string,
        // unlike switchStatus in batchSwitchDevice.
        val params = mutableMapOf<String, Any>().apply {
            put("idSet", idSet)
            put("state", "$state")
        }
        return executeRequest {
            api.changeShareSetStatus(params)
        }
    }

    //分享所有设备
    suspend fun shareAllDevice(deviceIdSet: Collection<String>, userId: String): BaseData<Boolean>? {
        // The userId argument is sent under the key account, not userId, while deviceIdSet keeps
        // its collection form.
        val params =
            mutableMapOf<String, Any>(
                "deviceIdSet" to deviceIdSet,
                "account" to userId,
            )
        return executeRequest {
            api.shareAllDevice(params)
        }
    }




    //获取能源统计
    suspend fun getUserEnergy(type: Int, index: Int): BaseData<List<NodeEnergyBean>>? {
        // type and index are forwarded unchanged; getNodeEnergy takes the same pair plus a node id
        // to narrow the request to one node.
        return executeRequest { api.userEnergy(type, index) }
    }

    //获取单个节点的能耗
    suspend fun getNodeEnergy(nodeId: Long, type: Int, index: Int): BaseData<List<NodeEnergyBean>>? {
        // The nodeId is a Long here, while switchDevice and updateDeviceTimeoutSetting take node
        // ids as strings.
        return executeRequest { api.nodeEnergy(nodeId, type, index) }
    }

    /**
     * 获取单个节点的实时能耗
     */
    suspend fun getNodeEnergyRT(nodeId: Long): BaseData<List<NodeEnergyBean>>? {
        // Only the node id is sent, with no type or index, and the result uses the same
        // NodeEnergyBean list shape as the other energy calls.
        return executeRequest { api.nodeEnergyRT(nodeId) }
    }
}
