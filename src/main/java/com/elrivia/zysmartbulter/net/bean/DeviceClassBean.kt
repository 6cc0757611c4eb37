package com.elrivia.zysmartbulter.net.bean

/**
 *@Description 设备分类bean
 */
data class DeviceClassBean(val type:Int,
                           val res:Int,
                           val title:String,
                           val value:Int)
