/*
 * Tests the running-devices page: turning devices on and off with one key and an optional type
 * filter, the launcher shortcuts, sharing all devices, and status updates pushed over MQTT. Before
 * each test, @Before resets the class's shared Cloud to its seed and logs in, so no test sees
 * another's changes. Tests drive the UI through Host and then read the cloud's JSON db: each
 * device's nodes hold the switchStatus, and the shares table holds the share records. Every db
 * read here is wrapped in synchronized(db).
 */
package com.elrivia.zysmartbulter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.running.RunningDevicesActivity
import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Running devices: one-key turn off / on with filters, the launcher shortcuts, share all, live MQTT. */
@RunWith(RobolectricTestRunner::class)
class RunningDevicesTest {
    private val host = Host()
    private val db = cloud.db()

    @Before
    fun logIn() {
        // each case starts from the seed
        cloud.reset()
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
    }

    @After
    fun close() = host.close()

    /** The home page with the update offer closed. */
    private fun home() {
        // Waits up to 4000 ms for MainActivity, then up to 4000 ms more for an update offer, which
        // is cancelled if it shows.
        host.launch().until({ host.activity() is MainActivity }, 4000)
        if (host.until({ host.screen().contains("版本更新") }, 4000)) host.tap("取消")
    }

    /** Running devices from the home ball, lists loaded. */
    private fun open() {
        home()
        host.tap("running_device_cl")
        assertEquals(RunningDevicesActivity::class.java, host.activity()!!.javaClass)
        // The records list must show all six seeded device rows before a test goes on.
        assertTrue(host.screen(), host.until({ names("rv_devices_records").size == 6 }, 5000))
        host.settle(1000) // the devices' MQTT topics are subscribed
    }

    private fun text(id: String) = (host.find(id) as TextView).text.toString()

    /**
     * Returns only the list's direct children, one per row shown.
     */
    private fun rows(list: String) = (host.find(list) as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    private fun names(list: String) = rows(list).map { it.findViewById<TextView>(R.id.tv_device_name).text.toString() }

    /** Taps the row of that name in one list (the same device shows in several). */
    private fun tapRow(list: String, name: String) {
        // Picks the first row with that name and throws NoSuchElementException if none has it; the
        // 300 ms settle lets the click take effect.
        rows(list).first { it.findViewById<TextView>(R.id.tv_device_name).text.toString() == name }.performClick()
        host.settle(300)
    }

    /**
     * Looks at the nodes of every device and returns the first node with that id, for example 3003
     * from among all the devices' nodes.
     */
    private fun node(id: String) = db.getAsJsonArray("devices").flatMap { it.asJsonObject.getAsJsonArray("nodes") }
        .map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * Returns the statuses in the order the ids were given; the assertions read 2 as on and 0 as
     * off.
     */
    private fun status(vararg ids: String) = synchronized(db) { ids.map { node(it)["switchStatus"].asInt } }

    @Test
    fun oneKeyTurnOnAndOffTakeTheLongPressFilterAndGoAsOneBatch() {
        open()
        // A long press opens the filter, and choosing a type selects the matching devices;
        // count_tv shows chosen/total, here 1 of 4.
        host.longTap("一键开启").tap("10A插座")
        assertEquals("1/4", text("count_tv"))
        host.tap("control_btn")
        // the stand-in switches the lamp and its status over MQTT moves it to the running list
        assertTrue(host.screen(), host.until({ names("rv_devices_running").contains("主卧 台灯") }, 5000))
        // Only the chosen lamp, 3003, was switched on; 3002 and 3004 stay at 0.
        assertEquals(listOf(2, 0, 0), status("3003", "3002", "3004"))
        host.longTap("一键关闭").tap("开关")
        // The turn-off filter for switch-type devices chooses 2 of the 3 running devices.
        assertEquals("2/3", text("count_tv"))
        host.tap("control_btn")
        assertTrue(host.screen(), host.until({ names("rv_devices_running") == listOf("主卧 台灯") }, 5000))
        // Nodes 3001 and 3006 are now off, and 3003 is still on, so the running list holds only
        // the lamp.
        assertEquals(listOf(0, 0, 2), status("3001", "3006", "3003"))
        // out of the one-key modes a tap opens that device's control page
        tapRow("rv_devices_closed", "客厅 筒灯")
        assertEquals(MultiRoomControlActivity::class.java, host.activity()!!.javaClass)
        // The control page is opened with the tapped row's node id, 3002.
        assertEquals("3002", host.activity()!!.intent.getStringExtra(MultiRoomControlActivity.NODE_ID))
    }

    @Test
    fun theOneKeyOffShortcutOpensWithTheRunningDevicesChosen() {
        home()
        host.shortcut("一键关闭")
        // The shortcut opens the page already in turn-off mode with both running devices chosen
        // (2/2), showing the confirm and cancel labels.
        assertTrue(host.screen(), host.until({ host.find("count_tv")!!.isShown && text("count_tv") == "2/2" }, 5000))
        assertEquals("关闭", text("control_btn"))
        assertEquals("取消", text("running_turn_off_btn"))
    }

    @Test
    fun theShortcutsTurnOffModeOutlastsADeviceStatusMessage() {
        home()
        host.shortcut("一键关闭")
        assertTrue(host.screen(), host.until({ host.find("count_tv")!!.isShown && text("count_tv") == "2/2" }, 5000))
        host.settle(1000) // the devices' MQTT topics are subscribed
        // the living-room downlight reports it is running
        val news = "{\"msgOperation\":1,\"val\":2,\"val1\":\"2\",\"msgType\":0,\"valType\":0}"
        // Publishing straight into the cloud's broker on device 2001's NEWS topic delivers the
        // report to the subscribed app the way a device's own message would.
        cloud.broker.internalPublish(MqttMessageBuilders.publish().topicName("/APP/2001/NEWS").qos(MqttQoS.AT_LEAST_ONCE)
            .payload(Unpooled.copiedBuffer(news, Charsets.UTF_8)).build(), "cloud")
        assertTrue(host.screen(), host.until({ names("rv_devices_running").contains("客厅 筒灯") }, 5000))
        host.settle(500)
        // The turn-off mode and its choice survive the update: the newly running device joins the
        // list but not the selection, so the count stays 2/2.
        assertEquals("取消", text("running_turn_off_btn"))
        assertEquals("2/2", text("count_tv"))
    }

    @Test
    fun shareAllOffersOnlyTheUsersOwnDevicesAndSharesThemInOneCall() {
        open()
        host.tap("全部分享")
        // Share-all chooses 5 of the 6 rows, and tapping the one device left out shows that it
        // cannot be shared.
        assertEquals("5/6", text("count_tv"))
        tapRow("rv_devices_records", "书房 吊灯")
        assertTrue(host.screen().contains("该设备不能分享"))
        // Types the target account and confirms; the button label returning to its default shows
        // the mode has ended.
        host.tap("control_btn").type("et_user_account", "13300133000").tap("btn_confirm")
        assertTrue(host.screen(), host.until({ text("share_all_btn") == "全部分享" }, 5000))
        val shared = synchronized(db) { db.getAsJsonArray("shares").map { it.asJsonObject }.filter { it["userId"].asString == "1003" } }
        // The five chosen rows become four device ids for user 1003, because a share is stored per
        // device and rows are nodes.
        assertEquals(setOf("2001", "2002", "2003", "2004"), shared.map { it["deviceId"].asString }.toSet())
    }

    @Test
    fun aFilterThatMatchesNothingLeavesNothingToConfirmAndOfflineDevicesCannotBeChosen() {
        // Device 2002 is set offline in the db before the page loads, so the page loads with it
        // offline.
        synchronized(db) { db.getAsJsonArray("devices").map { it.asJsonObject }.first { it["id"].asString == "2002" }.addProperty("onlineStatus", 0) }
        open()
        host.longTap("一键关闭").tap("10A插座")
        // With 2002 offline, the turn-off filter for sockets matches none of the 2 running
        // devices, and the confirm button is disabled.
        assertEquals("0/2", text("count_tv"))
        assertFalse(host.find("control_btn")!!.isEnabled)
        // Cancel ends the turn-off mode before the turn-on filter for switches is tried.
        host.tap("取消").longTap("一键开启").tap("开关")
        assertEquals("1/4", text("count_tv"))
        // the offline lamp is still standby, so listed, but cannot be chosen
        tapRow("rv_devices_closed", "主卧 台灯")
        assertTrue(host.screen().contains("设备已离线"))
        // The refused tap leaves the selection as it was.
        assertEquals("1/4", text("count_tv"))
    }

    companion object {
        lateinit var cloud: Cloud

        @BeforeClass
        @JvmStatic
        fun startCloud() {
            cloud = Cloud()
        }

        @AfterClass
        @JvmStatic
        fun stopCloud() = cloud.stop()
    }
}
