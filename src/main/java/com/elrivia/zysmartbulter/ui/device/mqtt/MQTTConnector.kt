/*
 * Keeps one MQTT client per screen connected to the configured broker and links its traffic to
 * EventBus in both directions. onCreate registers for events, sets the message callback and
 * connects. Each successful connect or automatic reconnect resubscribes the stored device list,
 * the air-conditioner remote ids and the user's /APP/<userId>/NEWS topic. Incoming JSON is parsed
 * with Gson and reposted as MqttRemoteData or typed MQTTEvent objects, while MQTTEvent messages
 * from other code add or drop subscriptions. The devices and remoteDeviceIDs fields carry
 * subscriptions across reconnects, and onDestroy unsubscribes, disconnects and closes the client,
 * so onCreate and onDestroy run once each, in that order.
 */
package com.elrivia.zysmartbulter.ui.device.mqtt

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.common.Constants
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.util.AppLogger
import com.elrivia.zysmartbulter.util.MMKVUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import info.mqtt.android.service.MqttAndroidClient
import com.elrivia.zysmartbulter.util.BadgeHelper
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import java.util.Random

class MQTTConnector(val activity: AppCompatActivity) {
    private val TAG = "MQTTProcessor"

    /**
     * Built on first use with a fresh 12-character random client id, so each connector instance
     * has a different id at the broker; the lazy value is kept, so once releaseClient closes it,
     * this connector has no usable client.
     */
    private val client: MqttAndroidClient by lazy {
        val serverUrl = Constants.getServerConfig()[1]
        MqttAndroidClient(activity, serverUrl, getRandomString(12))
    }

    private val conOpt: MqttConnectOptions by lazy {
        MqttConnectOptions()
    }

    /**
     * 订阅的设备话题
     */
    private var devices: MutableList<ControllableDeviceBean>? = null

    /**
     * 空调遥控器主题
     */
    private var remoteDeviceIDs: List<String>? = null

    /**
     * Picks length characters uniformly from the 62 letters and digits; nextInt(62) yields 0..61,
     * exactly the indices of str.
     */
    private fun getRandomString(length: Int): String {
        val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        val sb = StringBuffer()
        repeat(length) {
            val number = random.nextInt(62)
            sb.append(str[number])
        }
        return sb.toString()
    }

    fun onCreate() {
        AppLogger.logAll("MQTT init")


        // Registering before connecting lets events posted while the connection is still being set
        // up reach onReceiveData.
        EventBus.getDefault().register(this)
        // 设置MQTT监听并且接受消息
        client.setCallback(mqttCallbackExtended)

        // With clean session off and automatic reconnect on, the client reconnects by itself and
        // connectComplete runs again to restore subscriptions; timeout and keep-alive are in
        // seconds, and entries 2 and 3 of the server config supply the login.
        conOpt.apply {
            isCleanSession = false
            mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
            isAutomaticReconnect = true
            connectionTimeout = 10
            keepAliveInterval = 20
            setUserName(Constants.getServerConfig()[2]) // 服务器配置的固定账号密码，不是用户登录的账号密码
            password = Constants.getServerConfig()[3].toCharArray()
        }

        // Does nothing when already connected or when no network is available; checkConnectStatus
        // can try again later.
        doClientConnection()
        App.getInstance().setMqttFlag()
    }

    /**
     * Each unsubscribe helper checks isConnected, so they must run before the disconnect below;
     * unsubscribeRunningNum throws NullPointerException if no login info is stored.
     */
    fun onDestroy() {
        unsubscribeAllDevices()
        unsubscribeRunningNum()
        unsubscribeACRemotes()
        if (client.isConnected) {
            // Until the disconnect completes, no message or connection event reaches this connector.
            client.setCallback(null)
            client.disconnect(null, object : IMqttActionListener {
                override fun onSuccess(arg0: IMqttToken) = releaseClient()

                override fun onFailure(arg0: IMqttToken, arg1: Throwable) = releaseClient()
            })
        } else {
            releaseClient()
        }
        EventBus.getDefault().unregister(this)
        AppLogger.logAll("MQtt service onDestroy")

        App.getInstance().clearMqttFlag()
    }

    /**
     * Unregistering and closing leave the lazily created client unusable, and nothing here creates
     * a new one.
     */
    private fun releaseClient() {
        client.unregisterResources()
        client.close()
    }

    /**
     * 检查连接状态
     */
    fun checkConnectStatus() {
        if (!client.isConnected) {
            doClientConnection()
        }
    }

    /**
     * 连接 MQTT 服务器
     */
    private fun doClientConnection() {
        // With no active network no attempt is made; a real attempt reports to
        // iMqttActionListener, with this connector as the token's user context.
        if (!client.isConnected && isConnectNormal()) {
            try {
                client.registerResources()
                client.connect(conOpt, this, iMqttActionListener)
            } catch (e: MqttException) {
                e.printStackTrace()
            }

        }
    }

    // MQTT是否连接成功的监听
    private val iMqttActionListener = object : IMqttActionListener {

        // Nothing to do on success because subscriptions are made in connectComplete of
        // mqttCallbackExtended.
        override fun onSuccess(arg0: IMqttToken) {
        }

        override fun onFailure(arg0: IMqttToken, arg1: Throwable) {
            AppLogger.logAll("MQTT连接失败:"+arg1.message+", "+arg0.exception.message)
        }
    }

    /**
     * 判断网络是否正常
     */
    private fun isConnectNormal(): Boolean {
        // activeNetworkInfo is null when there is no default network, which makes this return
        // false.
        val cm = activity.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return info != null && info.isAvailable
    }

    private val mqttCallbackExtended = object : MqttCallbackExtended {
        /**
         * 连接成功
         */
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            // Runs on every connect and reconnect; a missing login info makes getLoginInfo()!!
            // throw NullPointerException, which this catch does not handle.
            try {
                // Passing devices and then letting subscribeDeviceTopics reset the field works
                // because the parameter keeps the old list reference.
                subscribeDeviceTopics(devices)
                subscribeACRemote(remoteDeviceIDs)
                client.subscribe("/APP/${MMKVUtil.getLoginInfo()!!.userId}/NEWS", 1)
            } catch (e: MqttException) {
                AppLogger.logError(e.message, e)
            }

        }

        override fun connectionLost(cause: Throwable?) {
            AppLogger.logAll("connectionLost:" + if(cause?.message==null) "cause null" else cause.message)
        }

        /**
         * 有消息动作
         */
        override fun messageArrived(topic: String?, message: MqttMessage) {
            val msgStr = String(message.payload, Charsets.UTF_8)
            if (topic == null) return
            // 空调遥控器主题的消息
            if (topic.contains("AIR")){
                // Any topic containing AIR, such as /AIR/<id>/NEWS, is treated as a remote reply
                // and posted as MqttRemoteData itself, not wrapped in MQTTEvent.
                val remoteData = Gson().fromJson(msgStr, MqttRemoteData::class.java)
                EventBus.getDefault().post(remoteData)
            }else{
                val topicString = topic
                // Topics start with a slash, so "/APP/42/NEWS".split("/") gives ["", "APP", "42",
                // "NEWS"] and index 2 is the node id.
                val topicArr = topicString.split("/")
                val data = Gson().fromJson(msgStr, MqttData::class.java)
                data.nodeId = topicArr[2]
                // msgOperation picks the event: 4 carries a count for the badge, 0 and 1 post
                // receive_mqtt_info (0 also posts device_online_status), 3, 5 and 8 post timeout,
                // power alarm and timeout reply events, and 7 posts val1 and extra as a Pair; any
                // other value is dropped.
                if (data.msgOperation == 4) {
                    EventBus.getDefault().post(MQTTEvent("receive_mqtt_num", MqttNumData(data.`val`.toInt())))
                    BadgeHelper.setBadgeCount(activity, data.`val`.toInt())
                } else if (data.msgOperation == 0 || data.msgOperation == 1) {
                    EventBus.getDefault().post(MQTTEvent("receive_mqtt_info", data))
                    if (data.msgOperation == 0) {
                        EventBus.getDefault().post(MQTTEvent("device_online_status", data))
                    }
                } else if (data.msgOperation == 3) {
                    EventBus.getDefault().post(MQTTEvent("device_time_out", data))
                } else if (data.msgOperation == 5) {
                    EventBus.getDefault().post(MQTTEvent("ev_device_power_alarm", data))
                } else if (data.msgOperation == 8) {
                    EventBus.getDefault().post(MQTTEvent("ev_device_timeout_replay", data))
                }else if(data.msgOperation==7){
                    EventBus.getDefault().post(MQTTEvent("batch_control",Pair(data.val1,data.extra)))
                }
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {}
    }

    /**
     * 订阅话题
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Topic {
        companion object {
            /**
             * %s is filled with a device, node or user id, so id 42 gives /APP/42/NEWS.
             */
            const val RECEIVE_TOPIC = "/APP/%s/NEWS"
            const val AC_REMOTE_TOPIC = "/AIR/%s/NEWS"
        }
    }

    /**
     * 订阅空调遥控器的话题
     */
    private fun subscribeACRemote(remoteIds: List<String>?) {
        // The ids are stored before the connection check so that connectComplete can subscribe
        // them after the reconnect started below.
        this.remoteDeviceIDs = remoteIds
        if (client.isConnected) {
            remoteDeviceIDs?.forEach { deviceId ->
                // "/AIR/%s/NEWS" 订阅空调遥控器的主题
                val topic = String.format(Topic.AC_REMOTE_TOPIC, deviceId)
                client.subscribe(topic, 1)
                "订阅空调遥控器的主题:$deviceId"
            }
        } else {
            client.reconnect()
        }
    }

    /**
     * 订阅目前在页面显示的设备对应的话题
     */
    private fun subscribeDeviceTopics(allDevice: List<ControllableDeviceBean>?) {
        // Drops the previous device topics first, so the new list replaces the old one instead of
        // adding to it.
        unsubscribeAllDevices()
        devices = mutableListOf()
        if (client.isConnected) {
            allDevice?.forEach { bean ->
                // 主题
                val topic = String.format(Topic.RECEIVE_TOPIC, bean.id)
                // Each device is subscribed under both id and deviceId, and unsubscribeAllDevices
                // removes both topics.
                val topic2 = String.format(Topic.RECEIVE_TOPIC, bean.deviceId)

                // QoS 1 is used for every subscription in this class.
                client.subscribe(topic, 1)
                client.subscribe(topic2, 1)
            }
            allDevice?.let { devices?.addAll(it) }
        }else{
            AppLogger.logAll("重新订阅的时候，mqtt没有连接")
            // When disconnected the list is only stored and a reconnect is requested;
            // connectComplete then subscribes it.
            devices?.addAll(allDevice!!)
            client.reconnect()
        }
    }

    /**
     * 停止订阅空调遥控器主题
     */
    private fun unsubscribeACRemotes() {
        if (client.isConnected) {
            remoteDeviceIDs?.forEach { deviceId ->
                // "/AIR/%s/NEWS" 反订阅空调遥控器的主题
                val shareTopic = String.format(Topic.AC_REMOTE_TOPIC, deviceId)
                client.unsubscribe(shareTopic)
                "反订阅空调遥控器主题：$deviceId"
            }
        }
        // Cleared even when disconnected, so connectComplete no longer resubscribes the remotes.
        remoteDeviceIDs = null
    }

    /**
     * 停止订阅所有设备
     */
    private fun unsubscribeAllDevices() {
        if (client.isConnected) {
            // 反订阅主题
            devices?.forEach { bean ->
                val topic = String.format(MQTTConnector.Topic.RECEIVE_TOPIC, bean.id)
                client.unsubscribe(topic)
                val topic2 = String.format(MQTTConnector.Topic.RECEIVE_TOPIC, bean.deviceId)
                client.unsubscribe(topic2)
            }
            // devices is kept when disconnected, so those topics are resubscribed on the next
            // connect.
            devices = null
        }
    }


    /**
     * 停止订阅运行数信息主题
     */
    private fun unsubscribeRunningNum() {
        if (client.isConnected) {
            // 反订阅主题
            val topic = String.format(MQTTConnector.Topic.RECEIVE_TOPIC, MMKVUtil.getLoginInfo()!!.userId)
            client.unsubscribe(topic)
        }
    }

    /**
     * No connection check and no stored state: a node subscribed this way is not restored by
     * connectComplete.
     */
    fun unsubscribeNode(nodeId: String) {
        val topic = String.format(MQTTConnector.Topic.RECEIVE_TOPIC, nodeId)
        client.unsubscribe(topic)
    }

    fun subscribeNode(nodeId: String) {
        val topic = String.format(MQTTConnector.Topic.RECEIVE_TOPIC, nodeId)
        client.subscribe(topic, 1)
    }


    @Subscribe()
    fun onReceiveData(event: MQTTEvent) {
        when (event.type) {
            "clear_subscribe_topic" -> {
                // Nulling devices after unsubscribeAllDevices also covers the disconnected case,
                // where that method leaves the list in place.
                unsubscribeAllDevices()
                devices?.clear()
                devices = null
            }

            "subscribe_ac_remote" -> subscribeACRemote(event.data!! as MutableList<String>)
            "unsubscribe_ac_remote" -> unsubscribeACRemotes()
            "subscribe_device_topics" -> {
                val data = event.data
                // An empty list, or one whose first element is another type, is ignored and leaves
                // the current device subscriptions untouched.
                if (data is List<*> && data.isNotEmpty() && data[0] is ControllableDeviceBean) {
                    subscribeDeviceTopics(data as MutableList<ControllableDeviceBean>)
                }
            }

            "unsubscribe_node_topic" -> unsubscribeNode(event.data!! as String)
            "subscribe_node_topic" -> subscribeNode(event.data!! as String)
            else -> {}
        }
    }

}
