/*
 * Exposes four device timing operations (add, delete, list and start/stop), each forwarding its
 * arguments to one DeviceTimingRepository call inside launchRequestWithFlow and publishing the
 * outcome on its own SingleLiveData field. Every call passes false for both the error and success
 * message flags. Only addDeviceTiming lets the caller choose the loading flag; the other three
 * always pass true.
 */
package com.elrivia.zysmartbulter.vm.timing

import com.elrivia.zysmartbulter.module.mvvm.SingleLiveData
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import com.elrivia.zysmartbulter.vm.AppViewModel

class DeviceTimingViewModel : AppViewModel() {

    private val repository: DeviceTimingRepository = DeviceTimingRepository()

    /**
     * Receives the list from getDeviceTimingTaskSet; each of the three fields below pairs with
     * exactly one method in the same way.
     */
    val deviceTimingSetResult = SingleLiveData<List<DeviceTimingBean>>()

    val addDeviceTimingResult = SingleLiveData<DeviceTimingBean>()

    val deleteDeviceTimingResult = SingleLiveData<Boolean>()

    val startOrStopDeviceTimingResult = SingleLiveData<Boolean>()

    /**
     * showLoading defaults to true, so callers only need to pass it when they want no loading
     * indicator for this add.
     */
    fun addDeviceTiming(timingBean: DeviceTimingBean, showLoading: Boolean = true) {
        launchRequestWithFlow(showLoading, addDeviceTimingResult, isDisplayErrorMsg = false, isDisplaySuccessMsg = false) {
            repository.addDeviceTimingTask(timingBean)
        }
    }

    fun deleteDeviceTiming(timingId: Long) {
        launchRequestWithFlow(true, deleteDeviceTimingResult, isDisplayErrorMsg = false, isDisplaySuccessMsg = false) {
            repository.deleteDeviceTimingTask(timingId)
        }
    }

    /**
     * 获取定时任务
     */
    fun getDeviceTimingTaskSet(deviceId: Long, nodeId: Long, timingType: Int) {
        launchRequestWithFlow(true, deviceTimingSetResult, isDisplayErrorMsg = false, isDisplaySuccessMsg = false) {
            repository.getDeviceTimingTaskSet(deviceId, nodeId, timingType)
        }
    }

    /**
     * status is handed to the repository unchanged, with no range check here.
     */
    fun startOrStopDeviceTiming(timingId: Long, status: Int) {
        launchRequestWithFlow(true, startOrStopDeviceTimingResult, isDisplayErrorMsg = false, isDisplaySuccessMsg = false) {
            repository.startOrStopDeviceTimingTask(timingId, status)
        }
    }
}
