package com.elrivia.zysmartbulter.net.bean

/**
 * All fields nullable with null defaults, so absent values stay distinguishable from zero.
 */
data class EnergyDetailBean(
    var roomName: String ?= null,//房间名称
    var applianceName: String ?= null,//设备类型名称
    var deviceName: String ?= null,//设备设备名称
    var isShare: Int ?= null,//是否通用 1 通用 0 非通用
    var energyVal: Double ?= null//能耗值
)
