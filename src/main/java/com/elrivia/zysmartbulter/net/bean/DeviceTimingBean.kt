package com.elrivia.zysmartbulter.net.bean

/**
 * IOT设备定时管理
 */
data class DeviceTimingBean(
    var id: Long = 0,
    var deviceId: Long = 0,
    var nodeId: Long = 0,
    var timingType: Int = 0,//定时任务类型 1=开机定时 2=关机定时 3=倒计时 4=立即执行
    var isOpen: Int = 0,//是否开启 1开
    var isRepeat: Int = 0,//是否重复任务 是否重复 0不重复，1每天，2周末，3周内，4自定义
    var isWorking: Int = 0,//是否任务中 0 无任务，1，倒计时中，2，定时开关机中，3 立即执行任务执行中（脉冲类设备）
    var countdown: Int = 0,//倒计时时间
    var taskRepeat: Int = 0,//任务重复 1 开关 2 强开 3 强关
    var taskDate: String? = null,//任务日期
    var taskTime: String? = null,//任务时间
    var airSpeed: Int? = null,//风速
    var airSweepLR: Int? = null,//风摆动 左右(1左2中) 3 摆动
    var airSweepUD: Int? = null,//风摆动 上下(1上 2中 3下) 4 摆动
    var mode: Int? = null,//工作模式
    var temperature: Int? = null,//设定温度
)
