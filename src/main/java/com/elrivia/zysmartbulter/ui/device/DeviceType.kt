/*
 * Classifies devices by numeric type constants and by model code strings, where most codes depend
 * on the build flavor reported by Constants.FlavorType. Each is* check compares a caller's model
 * code against the matching getter at call time, so results follow the running flavor. Because
 * none of the getters returns null, a null model code never matches.
 */
package com.elrivia.zysmartbulter.ui.device

import com.elrivia.zysmartbulter.common.Constants

/**
 * 设备类型信息枚举定义
 */
object DeviceType {

    const val DEVELOPING = -1

    const val REMOTE = 101

    const val CAMERA = 4
    const val SOCKET = 3
    const val SOCKET_BAR = 2
    const val SWITCH = 1

    const val SMART_SOCKET_BAR = 100
    const val MODEL_SMART_SOCKET_BAR = "EV-pc-cd2"

    /**
     * Only the test flavor gets the test code. Every other flavor gets the production code,
     * whereas the socket and switch getters pick their development codes for any non-product
     * flavor.
     */
    fun getAirConditionCode(): String {
        return if (Constants.FlavorType.isTestApk()) {
            "CSHW"
        } else {
            "CZ-16A-IR"
        }
    }

    fun getTerminalBlockCode(): String {
        return "pc-2-code"
    }

    fun isAirCondition(modeCode: String?): Boolean {
        return modeCode == getAirConditionCode()
    }


    /**
     * Non-product builds, the test flavor included, use the development code.
     */
    fun get10ASocketCode(): String {
        return if (!Constants.FlavorType.isProductApk()) {
            "DEV_SKT_10A"
        } else {
            "CZ-10A"
        }
    }

    fun get16ASocketCode(): String {
        return if (!Constants.FlavorType.isProductApk()) {
            "CS16A"
        } else {
            "CZ-16A"
        }
    }

    fun get1ChannelSwitchCode(): String {
        return if (!Constants.FlavorType.isProductApk()) {
            "DEV_SW1"
        } else {
            "kg-1-code"
        }
    }

    fun get2ChannelSwitchCode(): String {
        return if (!Constants.FlavorType.isProductApk()) {
            "DEV_SW2"
        } else {
            "kg-2-code"
        }
    }

    fun get3ChannelSwitchCode(): String {
        return if (!Constants.FlavorType.isProductApk()) {
            "hd7t8txgpu6"
        } else {
            "kg-3-code"
        }
    }

    fun isTerminalBlock(modeCode: String?): Boolean {
        return modeCode == getTerminalBlockCode()
    }


    fun isSwitch(modeCode: String?): Boolean {
        return modeCode == get1ChannelSwitchCode() || modeCode == get2ChannelSwitchCode() || modeCode == get3ChannelSwitchCode()
    }

    /**
     * Matches any "EV"-prefixed code, such as MODEL_SMART_SOCKET_BAR, but only with type
     * SOCKET_BAR (2), not SMART_SOCKET_BAR (100).
     */
    fun isSmartSocketBar(type: Int, modeCode: String): Boolean {
        return type == SOCKET_BAR && modeCode.startsWith("EV")
    }

    fun isSocket(modeCode: String?): Boolean {
        return modeCode == get10ASocketCode() || modeCode == get16ASocketCode()
    }

    /**
     * Same as the one-argument check, but also requires modeCodeType to be 0.
     */
    fun isAirCondition(modeCode: String?, modeCodeType: Int): Boolean {
        return modeCode == getAirConditionCode() && modeCodeType == 0
    }

    /**
     * Ignores type; a null code returns false.
     */
    fun isSmartSocketBar(modeCode: String?): Boolean {
        return modeCode != null && modeCode.startsWith("EV")
    }
}
