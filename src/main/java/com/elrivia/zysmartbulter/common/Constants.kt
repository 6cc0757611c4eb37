/*
 * Holds build switches and server settings in a companion object, plus enums that turn raw codes
 * from devices or build channels into typed values. Each lookup scans values() and returns null
 * for an unknown input, so callers must handle null. MsgPushType matches an explicit code,
 * NodeState matches declaration position, and FlavorType matches a channel string.
 */
package com.elrivia.zysmartbulter.common

class Constants {
    companion object {
        const val isEnableEdge2Edge = false

        const val isDebug = false

        const val isDebugTestDevice = false

        /**
         * 是否发布版
         */
        val isRelease: Boolean
            get() = true

        // 服务器配置：API地址、MQTT地址、用户名、密码
        fun getServerConfig(): List<String> {
            return serverConfigList
        }

        /**
         * The custom getter builds a new list on every read, so each getServerConfig call reads
         * the system properties again. Callers can also change their copy without affecting
         * others. Callers index by position, so the order must stay API address, broker, user,
         * password.
         */
        private val serverConfigList get() = mutableListOf(
            System.getProperty("zysb.api.url", "https://api.iot-service.example/"),
            System.getProperty("zysb.mqtt.broker", "tcp://mqtt.iot-service.example:1883"),
            System.getProperty("zysb.mqtt.user", "YOUR_MQTT_USERNAME"),
            System.getProperty("zysb.mqtt.password", "YOUR_MQTT_PASSWORD")
        )

    }


    /**
     * 设备推送的消息类型
     */
    enum class MsgPushType(val code: Int) {
        /**
         * The codes are not contiguous (1 to 4, then 10 and 12), so lookup must use code rather
         * than ordinal. For example, getType(10) gives RUN_TIMEOUT_ALARM and getType(5) gives
         * null.
         */
        TEMPERATURE_ALARM(1),//温度报警
        CURRENT_ALARM(2),//电流报警
        VOLTAGE_ALARM(3),//电压报警
        POWER_ALARM(4),//功率报警
        RUN_TIMEOUT_ALARM(10),//运行超时警告
        RUNNING_DEVICE_NUM(12);//运行中的设备数量


        companion object {
            fun getType(state: Int): MsgPushType? {
                for (type in MsgPushType.values()) {
                    if (type.code == state) {
                        return type
                    }
                }
                return null
            }
        }
    }

    /**
     * State numbers are the declaration positions, so reordering or inserting constants changes
     * what device values mean. Here 0 is CLOSE, 2 is RUNNING and 4 is CLOSE_BEGIN, while 5 or a
     * negative number gives null.
     */
    enum class NodeState {
        CLOSE,//关闭
        STANDBY,//待机
        RUNNING, //运行中
        RUNNING_BEGIN, //等待运行中
        CLOSE_BEGIN; //等待关闭

        companion object {
            fun getState(state: Int): NodeState? {
                for (type in NodeState.values()) {
                    if (type.ordinal == state) {
                        return type
                    }
                }
                return null
            }
        }
    }

    /**
     * 打包渠道类型
     */
    enum class FlavorType(
        private var string: String?
    ) {
        PGY_TEST("pgyTest"),
        PGY_PROD("pgyProduct");

        companion object {
            /**
             * The comparison is exact and case-sensitive: "pgyTest" gives PGY_TEST, but "pgytest"
             * gives null.
             */
            fun getType(type: String): FlavorType? {
                for (flavorType in FlavorType.values()) {
                    if (flavorType.string == type) {
                        return flavorType
                    }
                }
                return null
            }

            fun isTestApk(): Boolean {
                return "product" == PGY_TEST.string
            }

            fun isProductApk(): Boolean {
                return "product".contains("product", ignoreCase = true)
            }
        }
    }


}
