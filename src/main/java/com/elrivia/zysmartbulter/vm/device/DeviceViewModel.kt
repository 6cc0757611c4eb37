/*
 * Turns UI requests about devices, rooms, scenes, scene timers, geofences, energy usage and device
 * sharing into calls on one private repository. Each public method hands launchRequestWithFlow,
 * inherited from AppViewModel, three things: the LiveData that should receive the result, flags
 * for the loading indicator and success or error messages, and a lambda that calls the repository.
 * The UI calls a method, launchRequestWithFlow runs the lambda, and the outcome reaches the UI
 * through the observed LiveData field. Many methods write into the same LiveData field, so an
 * observer of a shared field cannot tell which request produced a value. The UI must start
 * observing a field before the request that fills it finishes.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.util.ToastUtil
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.module.mvvm.SingleLiveData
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
import com.elrivia.zysmartbulter.ui.device.DeviceType
import com.elrivia.zysmartbulter.vm.AppViewModel

/**
 * Keeps no request state of its own apart from the result fields. Each method is one request, and
 * its parameters are passed to the repository unchanged.
 */
class DeviceViewModel : AppViewModel() {

    /**
     * These are `const val`, so each DeviceType value must itself be a compile-time constant. They
     * are inlined wherever they are used.
     */
    companion object {
        const val DEVICE_SWITCH = DeviceType.SWITCH
        const val DEVICE_PLUG = DeviceType.SOCKET_BAR
        const val DEVICE_SOCKET = DeviceType.SOCKET
    }

    /**
     * Created once per ViewModel instance. Every request lambda below calls through this same
     * object.
     */
    private val repository = DeviceRepository()

    /**
     * Only bindDevice posts here. addDevice posts to addDeviceResult instead, even though both
     * call repository.bindDevice.
     */
    val deviceAddResult = SingleLiveData<Boolean>()

    val deviceInfoResult = SingleLiveData<DeviceBean>()

    val deviceTypeListResult = SingleLiveData<BaseListWrapper<DeviceTypeBean>>()

    val deviceRoomListResult = SingleLiveData<List<DeviceRoomBean>>()

    val deviceMyRoomListResult = SingleLiveData<BaseListWrapper<DeviceRoomBean>>()

    val deviceDeleteResult = SingleLiveData<Boolean>()

    val deviceRenameResult = SingleLiveData<Boolean>()

    val deviceControlResult = SingleLiveData<Boolean>()

    val deviceDetailResult = SingleLiveData<DeviceDetailBean>()

    val deviceBonedListResult = SingleLiveData<BaseListWrapper<DeviceListBean>>()

    /**
     * Shared by switchControl (four-argument form), boundSlaveControl, startOrStopSceneTiming,
     * updateDeviceTimeoutSetting, saveOrUpdateFence, removeUserScene, addUserSceneDevice,
     * sceneExecuteRecordClear, shareDevice, shareAllDevice and the list form of
     * alterSharedDeviceStatus. The value does not say which of these calls produced it.
     */
    val boolResult = SingleLiveData<Boolean>()

    val deviceShareListResult = SingleLiveData<List<DeviceShareBean>>()

    val deviceAlterShareStatusResult = SingleLiveData<Boolean>()

    /**
     * A plain androidx MutableLiveData, unlike the SingleLiveData fields above. It keeps its last
     * value and hands that value to observers that subscribe later. addDevice and addSceneTiming
     * both post here.
     */
    val addDeviceResult = MutableLiveData<Boolean>()

    val userSceneResult = MutableLiveData<UserSceneSetBean>()

    val sceneSetResult = MutableLiveData<List<SceneBean>>()

    val sceneTimingSetResult = MutableLiveData<List<SceneTimingBean>>()

    /**
     * createScene and modifySceneName both report into this field.
     */
    val addSceneResult = MutableLiveData<Boolean>()

    val sceneRecordResult = MutableLiveData<BaseListWrapper<SceneRecordBean>>()

    val fenceResult = MutableLiveData<FenceBean>()

    /**
     * getUserEnergySet, getNodeEnergyRTSet and getNodeEnergySet all post into this field. If two
     * of them are in flight at once, the observer sees both results in whatever order they
     * complete.
     */
    val nodeEnergyResult = SingleLiveData<List<NodeEnergyBean>>()

    val energyDetailResult = SingleLiveData<List<EnergyDetailBean>>()

    val controllableDeviceListResult = SingleLiveData<BaseListWrapper<DeviceDetailBean>>()

    /**
     * Method: 获取所有已绑定的设备列表
     */
    fun getAllBonedDeviceList(share: Int = 0) {
        // Runs with no loading indicator and no success message. With the default share of 0,
        // getAllBonedDeviceList() forwards 0 to the repository.
        launchRequestWithFlow(
            showLoading = false,
            liveData = deviceBonedListResult,
            isDisplaySuccessMsg = false,
        ) { repository.getAllBondedDeviceList(share) }
    }

    /**
     * Passes type and index through unchanged and shows the loading indicator while the request
     * runs.
     */
    fun getUserEnergySet(type: Int, index: Int) {
        launchRequestWithFlow(
            showLoading = true,
            liveData = nodeEnergyResult,
            isDisplaySuccessMsg = false,
        ) { repository.getUserEnergy(type, index) }
    }

    fun getNodeEnergyRTSet(nodeId: Long) {
        launchRequestWithFlow(
            showLoading = true,
            liveData = nodeEnergyResult,
            isDisplaySuccessMsg = false,
        ) { repository.getNodeEnergyRT(nodeId) }
    }

    /**
     * Adds a node id to the same type and index pair used by getUserEnergySet.
     */
    fun getNodeEnergySet(nodeId: Long,type: Int, index: Int) {
        launchRequestWithFlow(
            showLoading = true,
            liveData = nodeEnergyResult,
            isDisplaySuccessMsg = false,
        ) { repository.getNodeEnergy(nodeId, type, index) }
    }

    /**
     * datestamp is forwarded as the raw string. No format check is made here.
     */
    fun getUserEnergyDetailSet(type: Int, datestamp: String) {
        launchRequestWithFlow(
            showLoading = true,
            liveData = energyDetailResult,
            isDisplaySuccessMsg = false,
        ) { repository.getUserEnergyDetail(type, datestamp) }
    }

    /**
     * Method: 用户可控设备列表
     */
    fun getControllableDeviceList(roomId: String, type: Int, page: Int = 1, size: Int = 10000) {
        // With the defaults, getControllableDeviceList("r1", 2) asks for page 1 with up to 10000
        // items.
        launchRequestWithFlow(
            showLoading = true,
            liveData = controllableDeviceListResult,
            isDisplaySuccessMsg = false,
        ) { repository.getControllableDeviceList(roomId, type, page, size) }
    }

    /**
     * Method: 获取设备详情
     */
    fun getDeviceDetail(deviceId: String) {
        // No loading indicator is shown. The result is posted to deviceDetailResult.
        launchRequestWithFlow(
            showLoading = false,
            liveData = deviceDetailResult,
            isDisplaySuccessMsg = false,
        ) { repository.getDeviceDetail(deviceId) }
    }

    /**
     * Method: 获取设备厂家类型
     *
     * @param deviceCode 设备型号/厂商ID
     */
    fun getDeviceInfoByDeviceCode(deviceCode: String) {
        // Shows the loading indicator. The DeviceBean result is posted to deviceInfoResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = deviceInfoResult,
            isDisplaySuccessMsg = false,
        ) { repository.getDeviceInfoByDeviceCode(deviceCode) }
    }

    /**
     * Method: 获取基础房间列表
     */
    fun getDeviceRoomList() {
        launchRequestWithFlow(
            showLoading = true,
            liveData = deviceRoomListResult,
            isDisplaySuccessMsg = false,
        ) { repository.getDeviceRoomList() }
    }

    /**
     * Method: 获取家庭我的房间列表
     *
     * @param page     当前页
     * @param size     每页条数
     * @param type     设备类型
     */
    fun getMyRoomList(page: Int = 1, size: Int = 10000, type: Int, modelCodeType: Int, modelCode: String, deviceId: String?) {
        // The named arguments are listed in a different order from the declaration, which has no
        // effect on the call. A null deviceId is forwarded as null.
        launchRequestWithFlow(
            liveData = deviceMyRoomListResult,
            showLoading = false,
            isDisplaySuccessMsg = false,
        ) {
            repository.getMyRoomList(page, size, type, modelCodeType, modelCode, deviceId)
        }
    }

    /**
     * Method: 获取设备类型列表
     *
     * @param roomId  房间ID
     * @param type    设备主类型
     * @param modelId 设备型号/厂商ID
     * @param page    当前页
     */
    fun getDeviceTypeList(roomId: String, type: Int, modelId: String, page: Int) {
        // All four arguments are forwarded, and the page is chosen by the caller because it has no
        // default here.
        launchRequestWithFlow(
            showLoading = false,
            liveData = deviceTypeListResult,
            isDisplaySuccessMsg = false,
        ) {repository.getDeviceTypeList(roomId, type, modelId, page) }
    }

    /**
     * Method: 添加设备
     */
    fun addDevice(deviceId: String) {
        // Calls the same repository.bindDevice as bindDevice, but with a null room and visible
        // loading, and it reports into addDeviceResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = addDeviceResult,
            isDisplaySuccessMsg = false,
        ) { repository.bindDevice(deviceId, null) }
    }

    /**
     * Method: 绑定设备
     */
    fun bindDevice(deviceId: String, customRoomId: Long?) {
        // Leaves isDisplaySuccessMsg at launchRequestWithFlow's default. It is the only binding
        // path that feeds deviceAddResult.
        launchRequestWithFlow(
            showLoading = false,
            liveData = deviceAddResult,
        ) { repository.bindDevice(deviceId, customRoomId) }
    }

    /**
     * Method: 创建场景
     *
     * @param name 名字
     */
    fun createScene(name: String) {
        // The result goes to addSceneResult, which modifySceneName also uses.
        launchRequestWithFlow(
            showLoading = true,
            liveData = addSceneResult,
            isDisplaySuccessMsg = false,
        ) { repository.createScene(name) }
    }

    /**
     * Method: 修改场景名称
     *
     * @param sceneId 场景id
     * @param name    名字
     */
    fun modifySceneName(sceneId: Long, name: String) {
        launchRequestWithFlow(
            showLoading = true,
            liveData = addSceneResult,
            isDisplaySuccessMsg = false,
        ) { repository.modifySceneName(sceneId, name) }
    }

    /**
     * Method: 开关控制
     */
    fun switchControl(
        deviceId: String,
        eleId: String,
        switchStatus: Int,
        unifiedControl: Int
    ) {
        // Error messages are suppressed here, unlike in the other boolResult writers that keep the
        // default. The caller has to react to the value posted to boolResult.
        launchRequestWithFlow(
            liveData = boolResult,
            showLoading = true,
            isDisplayErrorMsg = false,
            isDisplaySuccessMsg = false,
        ) { repository.switchControl(deviceId, eleId, switchStatus, unifiedControl) }
    }

    /**
     * Method: 删除设备
     */
    fun deleteDevice(id: String) {
        // Keeps the default message flags. removeSceneTiming also posts to deviceDeleteResult.
        launchRequestWithFlow(
            liveData = deviceDeleteResult,
            showLoading = true,
        ) { repository.deleteDevice(id) }
    }

    fun boundSlaveControl(masterId: String, slaveId: String?) {
        // A null slaveId is forwarded unchanged. The result lands in the shared boolResult.
        launchRequestWithFlow(
            liveData = boolResult,
            showLoading = true,
        ) { repository.boundSlaveControl(masterId, slaveId) }
    }

    /**
     * Method: 重命名
     *
     * @param nodeId   设备id
     * @param roomName 房间名
     */
    fun renameDeviceNode(
        nodeId: Long,
        roomName: String
    ) {
        // The result goes to deviceRenameResult, which reselectDeviceAppliance and messageSetting
        // also write.
        launchRequestWithFlow(
            liveData = deviceRenameResult,
            showLoading = true,
        ) { repository.renameDeviceNode(nodeId, roomName) }
    }

    /**
     * Method: 房间更改
     *
     * @param deviceId     设备id
     * @param customRoomId 设备房间id
     */
    fun reselectDeviceAppliance(
        deviceId: String,
        customRoomId: Long?,
        list: List<Pair<Int, DeviceTypeBean?>>
    ) {
        // The list of pairs is passed as is, with no filtering of null DeviceTypeBean entries. The
        // outcome is reported through deviceRenameResult rather than a room-specific field.
        launchRequestWithFlow(
            liveData = deviceRenameResult,
            showLoading = true,
        ) { repository.reselectDeviceAppliance(deviceId, customRoomId, list) }
    }

    /**
     * Method: 控制定时任务开启暂停
     *
     * @param id    定时任务id
     * @param state 状态
     */
    fun startOrStopSceneTiming(id: Long, state: Int) {
        // state is forwarded without validation. The success message is hidden.
        launchRequestWithFlow(
            liveData = boolResult,
            showLoading = true,
            isDisplaySuccessMsg = false,
        ) { repository.startOrStopSceneTiming(id, state) }
    }

    /**
     * 设备告警推送设置
     */
    fun messageSetting(nodeId: Long, msgSettingSet: List<JsonObject>) {
        // Uses deviceRenameResult as its result channel and keeps the default message flags.
        launchRequestWithFlow(
            showLoading = true,
            liveData = deviceRenameResult,
        ) { repository.messageSetting(nodeId, msgSettingSet) }
    }

    /**
     * 设备超时关闭设置
     */
    fun updateDeviceTimeoutSetting(nodeId: String, isEnable: Int, timeout: Int) {
        // Both the success and error messages are suppressed, so the caller only learns the
        // outcome from boolResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
            isDisplayErrorMsg = false,
            isDisplaySuccessMsg = false,
        ) { repository.updateDeviceTimeoutSetting(nodeId, isEnable, timeout) }
    }

    /**
     * 获取电子围栏
     */
    fun getFenceById(sceneId: Long) {
        // Posts the FenceBean to fenceResult, a MutableLiveData that keeps it for later observers.
        launchRequestWithFlow(
            showLoading = true,
            liveData = fenceResult,
            isDisplaySuccessMsg = false,
        ) { repository.getFenceById(sceneId) }
    }

    /**
     * 电子围栏设置
     */
    fun saveOrUpdateFence(fenceBean: FenceBean) {
        // One of the few writers that explicitly turns the success message on.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
            isDisplaySuccessMsg = true
        ) { repository.saveOrUpdateFence(fenceBean) }
    }

    /**
     * 定时任务设置
     */
    fun getSceneTimingSet() {
        // Takes no parameters. The full list replaces sceneTimingSetResult's value.
        launchRequestWithFlow(
            showLoading = true,
            liveData = sceneTimingSetResult,
            isDisplaySuccessMsg = false,
        ) { repository.getSceneTimingSet() }
    }

    /**
     * 删除定时任务
     */
    fun removeSceneTiming(id: Long) {
        // Reports through deviceDeleteResult, the same field deleteDevice uses.
        launchRequestWithFlow(
            showLoading = true,
            liveData = deviceDeleteResult,
            isDisplaySuccessMsg = false,
        ) { repository.deleteSceneTiming(id) }
    }

    /**
     * 添加定时任务
     */
    fun addSceneTiming(bean: SceneTimingBean) {
        // Reports through addDeviceResult, which addDevice also feeds.
        launchRequestWithFlow(
            showLoading = true,
            liveData = addDeviceResult,
            isDisplaySuccessMsg = false,
        ) { repository.addSceneTiming(bean) }
    }

    /**
     * 删除用户场景
     */
    fun removeUserScene(id: String) {
        // The scene id is a String here, unlike the Long ids used by the timing methods.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
            isDisplaySuccessMsg = false,
        ) { repository.removeUserScene(id) }
    }

    /**
     * 添加用户场景
     */
    fun addUserSceneDevice(request: MutableMap<String, Any>) {
        // The caller's mutable map is forwarded directly. Changing it before the lambda runs could
        // change what gets sent.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
            isDisplaySuccessMsg = false
        ) { repository.addUserSceneDevice(request) }
    }

    /**
     * Method: 获取场景列表
     *
     * @param type 场景类型
     */
    fun userScene(type: Long) {
        // type is a Long, and the returned UserSceneSetBean is posted to userSceneResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = userSceneResult,
            isDisplaySuccessMsg = false,
        ) { repository.userSceneSet(type) }
    }

    /**
     * 获取场景列表
     */
    fun getUserSceneSet() {
        // Posts the whole scene list to sceneSetResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = sceneSetResult,
            isDisplaySuccessMsg = false,
        ) { repository.getSceneSet() }
    }

    /**
     * 场景执行记录
     */
    fun sceneExecuteRecord(page: Int, pageSize: Int) {
        // Both paging values come from the caller. The wrapper goes to sceneRecordResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = sceneRecordResult,
            isDisplaySuccessMsg = false,
        ) { repository.sceneExecuteRecord(page, pageSize) }
    }

    /**
     * 清空场景执行记录
     */
    fun sceneExecuteRecordClear() {
        // Shows the success message after clearing.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
            isDisplaySuccessMsg = true,
        ) { repository.sceneExecuteRecordClear() }
    }

    /**
     * 一键控制
     */
    fun switchControl(
        nodeId: String,
        switchStatus: Int,
        showLoading: Boolean = true,
        showSuccessMsg: Boolean = true,
    ) {
        // Generic error messages are off. Instead, handleEx shows the exception's message in a
        // toast and posts false, so observers of deviceControlResult still get a failure value.
        // postValue can be called from any thread and delivers on the main thread.
        launchRequestWithFlow(
            showLoading = showLoading,
            liveData = deviceControlResult,
            isDisplaySuccessMsg = showSuccessMsg,
            isDisplayErrorMsg = false,
            handleEx = {  ToastUtil.show(it.message)
                deviceControlResult.postValue(false)
            }
        ) { repository.switchDevice(nodeId, switchStatus) }
    }

    /**
     * 批量控制
     */
    fun batchSwitchControl(
        nodeIdSet: MutableList<String>,
        switchStatus: Int,
        showLoading: Boolean = true,
        showSuccessMsg: Boolean = true
    ) {
        // Uses the same failure handling as the single-node switchControl and shares
        // deviceControlResult with it. The observer cannot tell a batch result from a single-node
        // result.
        launchRequestWithFlow(
            showLoading = showLoading,
            liveData = deviceControlResult,
            isDisplaySuccessMsg = showSuccessMsg,
            isDisplayErrorMsg = false,
            handleEx = {  ToastUtil.show(it.message)
                deviceControlResult.postValue(false)
            }
        ) { repository.batchSwitchDevice(nodeIdSet, switchStatus) }
    }

    /**
     * Method: 得到共享设备列表
     */
    fun getSharedList(type: Int) {
        // No loading indicator is shown. The list goes to deviceShareListResult.
        launchRequestWithFlow(
            showLoading = false,
            liveData = deviceShareListResult,
            isDisplaySuccessMsg = false,
        ) { repository.getSharedList(type) }
    }

    /**
     * Method: 设备共享
     */
    fun shareDevice(deviceId: String, userId: String) {
        // Keeps the default message flags and reports into boolResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
        ) { repository.shareDevice(deviceId, userId) }
    }

    /**
     * Method: 设备共享
     */
    fun shareAllDevice(deviceIdSet: Collection<String>, userId: String) {
        // The whole collection is passed to the repository in one request.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
        ) { repository.shareAllDevice(deviceIdSet, userId) }
    }

    /**
     * Method: 修改设备共享状态
     */
    fun alterSharedDeviceStatus(id: String, state: Int) {
        // This overload is chosen by its single String id. For example,
        // alterSharedDeviceStatus("7", 1) posts to deviceAlterShareStatusResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = deviceAlterShareStatusResult,
        ) { repository.alterShareStatus(id, state) }
    }

    /**
     * Method: 批量修改设备共享状态
     */
    fun alterSharedDeviceStatus(idSet: List<String>, state: Int) {
        // A List argument selects this overload instead. alterSharedDeviceStatus(listOf("7"), 1)
        // posts to boolResult, not deviceAlterShareStatusResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = boolResult,
        ) { repository.alterShareSetStatus(idSet, state) }
    }

    /**
     * Method: 移除设备共享
     */
    fun removeSharedDeviceStatus(id: Long) {
        // No LiveData is passed, so nothing in this class exposes the outcome. Only
        // launchRequestWithFlow's own loading and message handling applies.
        launchRequestWithFlow(
            showLoading = true,
        ) { repository.removeShareStatus(id) }
    }

    /**
     * Created on first access through Kotlin's lazy, which is synchronized by default.
     * getUserBoundDeviceList is the writer in this class.
     */
    val userBoundDeviceSetResult : SingleLiveData<BaseListWrapper<ControllableDeviceBean>> by lazy {
                SingleLiveData()
    }

    /**
     * Both getControllableDevices overloads write here, so the field's latest value comes from
     * whichever of them finished last.
     */
    val controllableDevices = SingleLiveData<BaseListWrapper<ControllableDeviceBean>>()

    //获取可控设备列表
    fun getControllableDevices(roomId: String = "", type: Int, page: Int = 1, size: Int = 10000, deviceModelCode: String? = null, modelCodeType: Int? = null, deviceId: String? = null){
        // type has no default, so a call that supplies only a String resolves to the overload
        // below. getControllableDevices(type = 3) uses this overload with roomId "", page 1 and
        // size 10000.
        launchRequestWithFlow(
            showLoading = true,
            liveData = controllableDevices,
            isDisplaySuccessMsg = false,
        ) { repository.getControllableDevices(roomId, type, page, size, deviceModelCode, modelCodeType, deviceId) }
    }

    //按设备获取可控设备列表
    fun getControllableDevices(deviceId: String, page: Int = 1, size: Int = 10000){
        // getControllableDevices("d1") resolves here and asks for page 1 with up to 10000 items
        // for that device.
        launchRequestWithFlow(
            showLoading = true,
            liveData = controllableDevices,
            isDisplaySuccessMsg = false,
        ) { repository.getControllableDevices(deviceId, page, size) }
    }

    /**
     * 查询用户所有可控设备信息
     */
    fun getUserBoundDeviceList(page: Int = 1){
        // Only the page is passed, defaulting to 1. Page size is decided inside the repository
        // call.
        launchRequestWithFlow(
            showLoading = false,
            liveData = userBoundDeviceSetResult,
            isDisplaySuccessMsg = false,
        ) { repository.getUserBoundDeviceList(page) }
    }
}
