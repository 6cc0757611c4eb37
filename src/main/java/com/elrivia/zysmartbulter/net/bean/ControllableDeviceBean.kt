/*
 * Holds one controllable device record from the network layer and derives its state checks from
 * it. Every switch check compares switchStatus with a Constants.NodeState ordinal, so reordering
 * that enum changes what each check means. The drawable bitmap is @Transient, so Java
 * serialization skips it.
 */
package com.elrivia.zysmartbulter.net.bean

import android.graphics.Bitmap
import com.elrivia.zysmartbulter.common.Constants
import com.elrivia.zysmartbulter.ui.device.DeviceType
import java.io.Serializable

data class ControllableDeviceBean
    (
    var devNode: String? = null,
    val deviceName: String? = null,
    val deviceCode: String? = null,
    val deviceId: String = "",
    val id: String = "",
    val presetElecId: String = "",
    val presetElecName: String = "",
    val roomName: String = "",
    val deviceModelName: String? = null,
    val deviceModelCode: String = "",
    val roomId: String? = null,
    val share: Int? = null,
    val shareUserName: String? = null,
    var switchStatus: Int =0,
    var onlineStatus: Int? = null,
    val type: Int = 0,
    val udId: String = "",
    val hasTiming: Int = 0,
    val filePathPng: String? = null,
    val filePathRecentlyUsedClose: String? = null,
    val filePathRun: String? = null,
    val filePathClose: String? = null,
    val filePathOpen: String? = null,
    var runStartTime: Int = 0,
    val runTimeStr: String? = null,
    val timingTaskCount: Int = 0,
    val operateTime: Int? = null,
    val updateTime: Int? = null,
    var lastRunTime: Int? = null,
    var timeoutDuration: Int? = null,
    var timeoutDefault: Int? = null,
    var timeoutRange: String? = null,
    var isSelect: Boolean=false,
    var msgPushStateVoList:List<MessageSetting>? = null,
    var action: Boolean? = false,
    @Transient var drawable: Bitmap? = null,
    var energyVal:Double? = null,
    var hasControlBound:Int = 0,
    var controlBoundId:String? = null,
    var controlBoundName:String? = null, // 关联设备名称
    var isControlMaster:Boolean? = null
) : Serializable {

    fun isAirConditionControllable(): Boolean {
        // True while running or starting up, since RUNNING_BEGIN counts alongside RUNNING.
        return switchStatus == Constants.NodeState.RUNNING.ordinal || switchStatus == Constants.NodeState.RUNNING_BEGIN.ordinal
    }

    fun isBeginRunning(): Boolean {
        return switchStatus == Constants.NodeState.RUNNING_BEGIN.ordinal
    }

    fun isBeginStop(): Boolean {
        return switchStatus == Constants.NodeState.CLOSE_BEGIN.ordinal
    }


    // Decided by DeviceType from both the numeric type and the model code.
    fun isEveSocket() = DeviceType.isSmartSocketBar(type,deviceModelCode)

    /**
     * @reason 离线
     */
    fun isOffline():Boolean{
        // Throws NullPointerException when onlineStatus is null; zero or any negative value counts
        // as offline.
        return onlineStatus!! <=0
    }

    fun isOnlyRunning(): Boolean {
        // Unlike isRunning, this excludes CLOSE_BEGIN, so a device that is stopping gives false.
        return switchStatus == Constants.NodeState.RUNNING.ordinal
    }

    /**
     * 设备通电
     */
    fun isPoweredUp()= switchStatus != Constants.NodeState.CLOSE.ordinal


    // Depends only on deviceModelCode; type is not consulted.
    fun isRemoteSwitch() = DeviceType.isAirCondition(deviceModelCode)

    fun isRunning(): Boolean {
        // A device that has begun closing (CLOSE_BEGIN) still counts as running, while one that
        // has begun starting (RUNNING_BEGIN) does not.
        return switchStatus == Constants.NodeState.RUNNING.ordinal || switchStatus == Constants.NodeState.CLOSE_BEGIN.ordinal
    }

    // A null share or any value other than 1 gives false.
    fun isShareDevice() = share == 1

    fun getCurrentStatusImage(): String {
        // Chooses the image through isRunning, so a closing device still shows filePathOpen; a
        // null path yields an empty string.
        return (if (isRunning()) filePathOpen else filePathClose) ?: ""
    }

    /**
     * @reason 待机状态
     */
    fun isStandby(): Boolean {
        return this.switchStatus==Constants.NodeState.STANDBY.ordinal
    }
}
