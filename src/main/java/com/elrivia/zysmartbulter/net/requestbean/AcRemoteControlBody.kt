package com.elrivia.zysmartbulter.net.requestbean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each JsonName pins the wire key to the current property name, so a property can be renamed
 * without changing the JSON.
 */
data class AcRemoteControlBody(
    @JsonName("aj")
    var aj: Int,
    @JsonName("deviceId")
    var deviceId: String,//设备ID
    @JsonName("nodeId")
    var nodeId: String,//节点id
    @JsonName("dgStatus")
    var dgStatus: Int,
    @JsonName("fs")
    var fs: Int,//风速
    @JsonName("fxStatus")
    var fxStatus: Int,
    @JsonName("sfStatus")
    var sfStatus: Int,//送风
    @JsonName("kjStatus")
    var kjStatus: Int,//开机
    @JsonName("ms")
    var ms: Int,//模式
    @JsonName("wd")
    var wd: Int//温度
)
