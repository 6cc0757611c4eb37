package com.elrivia.zysmartbulter.net.requestbean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName pins the wire key to the current property name, so a property can be renamed
 * without changing the JSON.
 */
data class AcRemoteControlBody(
    @SerializedName("aj")
    var aj: Int,
    @SerializedName("deviceId")
    var deviceId: String,//设备ID
    @SerializedName("nodeId")
    var nodeId: String,//节点id
    @SerializedName("dgStatus")
    var dgStatus: Int,
    @SerializedName("fs")
    var fs: Int,//风速
    @SerializedName("fxStatus")
    var fxStatus: Int,
    @SerializedName("sfStatus")
    var sfStatus: Int,//送风
    @SerializedName("kjStatus")
    var kjStatus: Int,//开机
    @SerializedName("ms")
    var ms: Int,//模式
    @SerializedName("wd")
    var wd: Int//温度
)
