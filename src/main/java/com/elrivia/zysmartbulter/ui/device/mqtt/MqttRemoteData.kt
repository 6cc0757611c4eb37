/*
 * Holds a reply from an /AIR/<id>/NEWS topic, which Gson fills from the JSON keys code,
 * msgOperation and status, and which MQTTConnector posts on EventBus. msgOperation tells which
 * stage the reply belongs to and status tells its outcome. The predicates compare these ints with
 * the companion constants, so a receiver tests them instead of raw numbers.
 */
package com.elrivia.zysmartbulter.ui.device.mqtt

import com.google.gson.annotations.SerializedName

/**
 *  AIR/nodeId/NEWS 主题下回复的数据
 */
data class MqttRemoteData(
        @SerializedName("code") val code: String,
        @SerializedName("msgOperation") val msgOperation: Int,
        @SerializedName("status") val status: Int) {

        // msgOperation 值
        companion object{
                /**
                 * A msgOperation outside 0..2 makes all three stage predicates false.
                 */
                const val OP_MATCH_MODE = 0
                const val OP_MATCH_RESULT = 1
                const val OP_MATCH_ORDER = 2

                // status 值
                const val STATUS_FAILED = 0
                /**
                 * A status outside 0..2 makes isSuccess, isTimeOut and isFailed all false.
                 */
                const val STATUS_SUCCESS = 1
                const val STATUS_TIMEOUT = 2
        }

        /**
         * 是否为进入遥控器匹配模式
         */
        fun isEnterRemoteMatchModeEv():Boolean = msgOperation == OP_MATCH_MODE
        /**
         * 是否为匹配结果
         */
        fun isMatchResultEv():Boolean = msgOperation == OP_MATCH_RESULT
        /**
         * 是否为下发指令结果
         */
        fun isOrderDispatchResultEv():Boolean = msgOperation == OP_MATCH_ORDER

        /**
         * 返回结果是否为成功
         */
        fun isSuccess():Boolean = status== STATUS_SUCCESS

        /**
         * 返回结果是否为超时
         */
        fun isTimeOut():Boolean = status== STATUS_TIMEOUT

        /**
         * 返回结果是否为失败
         */
        fun isFailed():Boolean = status== STATUS_FAILED

}
