/*
 * Drives MultiRoomControlActivity under Robolectric against the broker and HTTP server that Cloud
 * starts once per class. open logs in, launches the app, dismisses the update dialog and picks a
 * device class from the home grid. Each test then taps, drags, swipes and waits on view text.
 * Results are checked on screen and, through table, in the server's JSON tables. Some tests edit
 * those tables before opening and restore the seed with cloud.reset. Timeouts and reminders are
 * reached by advancing the main looper or by writing a past time into preferences, not by real
 * waiting.
 */
package com.elrivia.zysmartbulter

import android.os.Looper
import android.os.VibratorManager
import android.widget.ImageView
import android.widget.TextView
import com.elrivia.zysmartbulter.module.base.LoadingDialog
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.statistics.NodeEnergyRTActivity
import com.elrivia.zysmartbulter.util.AppPreferences
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Device control per room: the panels, the room-device dialog, the "more" menu, running devices. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own Host, which close
     * releases afterwards.
     */
    private val host = Host()

    @After
    fun close() = host.close()

    /** Logged in (林晓, or another account), on the home page with the update offer closed, then opens a device class from the grid. */
    private fun open(deviceClass: String, shown: String, phone: String = "13800138000", password: String = "Abc123456") {
        // Stored before launch, so the app starts with this flag false; the login below is also
        // saved before launch.
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn(phone, password)
        host.launch().settle(2200)
        // The update dialog may not appear. Tapping cancel only when it shows within 4000 ms
        // serves both cases.
        if (host.until({ host.screen().contains("版本更新") }, 4000)) host.tap("取消")
        host.tap(deviceClass)
        // Compares the exact class right after the tap: the grid opens MultiRoomControlActivity
        // directly.
        assertEquals(MultiRoomControlActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains(shown) }, 5000))
        host.settle(1000) // the page's MQTT topics are subscribed
    }

    /**
     * If the view is missing, the cast throws. Polls that may run before the page is built check
     * find for null first, as the AC test does.
     */
    private fun text(id: String) = (host.find(id) as TextView).text.toString()

    /** The stand-in's state of one table. */
    private fun table(name: String) = cloud.db().getAsJsonArray(name).map { it.asJsonObject }

    @Test
    fun aSwitchGoesOffFromItsPanelAndOnFromTheRoomDialog() {
        open("开关", "客厅开关")
        assertTrue(host.screen(), host.screen().contains("客厅") && host.screen().contains("书房"))
        // A negative drag on switch_button switches off and a positive one switches on. The status
        // text is waited for, not read at once.
        host.drag("switch_button", -100f)
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "未通电" }, 5000))
        // A long tap on the name opens the room-device dialog listing the room's devices.
        host.longTap("name_tv")
        assertTrue(host.screen(), host.screen().contains("吊灯") && host.screen().contains("筒灯"))
        // The switch in the dialog turns the device back on.
        host.tap("switch_sb")
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "已通电" }, 5000))
        // a tap on a row shows that device's page
        host.tap("筒灯")
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "未通电" }, 3000))
    }

    @Test
    fun aSwipeAcrossThePageShowsTheNextDeviceAndBack() {
        open("开关", "客厅开关")
        // Read at once: the first device of the class is shown powered as soon as the page opens.
        assertEquals("已通电", text("tv_power_status"))
        // A left swipe moves to the next device, which is off, and a right swipe comes back.
        host.swipe("left")
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "未通电" }, 3000))
        host.swipe("right")
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "已通电" }, 3000))
    }

    @Test
    fun theAirConditionerNeedsPowerThenTakesEachKeyFromTheCloud() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects each MediaPlayer the app creates, so the key's click can be followed to its END
        // state.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        open("空调", "卧室空调插座")
        host.drag("switch_button", 100f)
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "已通电" }, 5000))
        // The settle lets the power change land before the AC's own switch layer is tapped.
        host.settle(1000).tap("layer_switch")
        assertTrue(host.screen(), host.until({ text("tv_running_label").startsWith("运行中") }, 5000))
        // the key buzzes 100 ms and plays its click to the end, then frees the player
        assertEquals(100L, shadowOf(host.activity()!!.getSystemService(VibratorManager::class.java).defaultVibrator).milliseconds)
        // single() also fails unless exactly one player was created for the key.
        assertTrue(host.until({ players.single().state == ShadowMediaPlayer.State.END }, 2000))
        host.tap("iv_up").tap("iv_up")
        // Read without waiting: the temperature shown is the panel's own after the two taps.
        assertEquals("28", text("tv_temperature"))
        // the cloud keeps what was sent: opened again, the panel shows it
        host.back().tap("空调")
        // find is checked first, because polling can start before the reopened panel exists.
        assertTrue(host.screen(), host.until({ host.find("tv_temperature") != null && text("tv_temperature") == "28" }, 5000))
        host.settle(1000).drag("switch_button", -100f)
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "未通电" }, 5000))
        // With power off, the tap's warning is read from the screen at once.
        val shown = host.tap("layer_switch").screen()
        assertTrue(shown, shown.contains("空调未通电，请先打开插座开关"))
    }

    @Test
    fun theAirConditionersPopupsAreKeptByTheCloudAndTheTemperatureStopsAt30() {
        // the AC runs at 29 °C, cooling, fan auto, no sweep
        val ac = table("devices").first { it["id"].asString == "2003" }.run {
            // ac below keeps a reference into the server's live table, so later reads of ac see
            // what the app's commands wrote.
            getAsJsonArray("nodes")[0].asJsonObject.addProperty("switchStatus", 2)
            getAsJsonObject("ac").apply { addProperty("kjStatus", 1); addProperty("wd", 29) }
        }
        open("空调", "卧室空调插座")
        // 30 is the top: the second tap sends nothing (else the mode below would go with 31 and be refused)
        host.tap("iv_up").tap("iv_up")
        host.tap("layer_mode").tap("iv_warm")
        // Waits on the server's fields, not on the screen: ms must become 4 after iv_warm, with wd
        // still 30.
        assertTrue(host.screen(), host.until({ ac["ms"].asInt == 4 && ac["wd"].asInt == 30 }, 5000))
        assertEquals("30", text("tv_temperature"))
        host.tap("layer_wind_speed").tap("iv_high")
        // fs is expected to be 3 after iv_high is chosen.
        assertTrue(host.until({ ac["fs"].asInt == 3 }, 5000))
        host.tap("layer_wind_sweep").tap("iv_rtl_on")
        assertTrue(host.until({ ac["sfStatus"].asInt == 0 && ac["fxStatus"].asInt == 1 }, 5000))
        // opened again, the panel and the popups show what the cloud keeps
        host.back().tap("空调")
        // createdFromResId tells which mipmap the icon was loaded from, which the drawable alone
        // cannot show.
        val mode = { shadowOf((host.find("iv_mode_icon") as ImageView).drawable).createdFromResId }
        assertTrue(host.until({ mode() == R.mipmap.ac_mode_warm }, 5000))
        // The selected state is read from the popup rebuilt after reopening, so it reflects what
        // the server returned.
        assertTrue(host.settle(1000).tap("layer_wind_speed").find("iv_high").isSelected)
        // back closes the wind-speed popup before the sweep popup is opened.
        host.back().tap("layer_wind_sweep")
        assertTrue(host.find("iv_rtl_on").isSelected && host.find("iv_utd_off").isSelected)
        // Restores the seed, so later tests in the class do not see the edited AC.
        cloud.reset()
    }

    @Test
    fun aTemperatureTapBeforeTheAcStatusArrivesAsksForItAgain() {
        // the AC runs, but the cloud holds no status for it
        table("devices").first { it["id"].asString == "2003" }.run {
            getAsJsonArray("nodes")[0].asJsonObject.addProperty("switchStatus", 2)
            // Removing ac leaves the device with no AC status for the up tap to meet.
            remove("ac")
        }
        open("空调", "卧室空调插座")
        val shown = host.tap("iv_up").screen()
        assertTrue(shown, shown.contains("空调未匹配请重新匹配！"))
        // Restores the seed after removing ac.
        cloud.reset()
    }

    @Test
    fun theChargerShowsItsAlarmAndConfirmsANewTimeoutOverMqtt() {
        open("充电桩", "车库充电插座")
        // The last run time comes from the seed data and is on screen as soon as the page opens.
        assertTrue(host.screen(), host.screen().contains("上次运行时间") && host.screen().contains("01:30:00"))
        host.drag("switch_button", 100f)
        // The alarm quoting 2600 W against the 2200 W limit arrives after switching on, so it is
        // waited for.
        assertTrue(host.screen(), host.until({ host.screen().contains("充电功率2600W，超过上限2200W") }, 5000))
        assertTrue(host.screen().contains("充电中"))
        host.tap("time_setting_iv").tap("8小时")
        // The label changes once the new timeout is confirmed, which is waited for.
        assertTrue(host.screen(), host.until({ text("setting_time") == "超时时长：8小时" }, 5000))
    }

    @Test
    fun theMoreMenuMovesADeviceToANewRoom() {
        open("空调", "卧室空调插座")
        host.tap("last_menu_ib").tap("修改房间名称")
        // An empty name is refused with a prompt, checked right after confirm.
        host.type("input_et", "")
        host.tap("btn_confirm")
        assertTrue(host.screen(), host.screen().contains("请输入"))
        // The new room name appears once the rooms reload.
        host.type("input_et", "餐厅").tap("btn_confirm")
        assertTrue(host.screen(), host.until({ host.screen().contains("餐厅") }, 5000))
    }

    @Test
    fun alarmPushSettingsAreSavedAndShownWhenOpenedAgain() {
        open("充电桩", "车库充电插座")
        host.tap("last_menu_ib").tap("通知设置")
        // switchBeside finds the switch next to the given label.
        assertTrue(host.switchBeside("功率告警").isChecked)
        assertFalse(host.switchBeside("离线提醒").isEnabled) // shown, not for the user to change
        host.toggle("功率告警").tap("提交")
        // Reads the push switch states of device 2004's first node as ints, in list order.
        val state = { table("devices").first { it["id"].asString == "2004" }.getAsJsonArray("nodes")[0].asJsonObject
            .getAsJsonArray("msgPushStateVoList").map { it.asJsonObject["switchState"].asInt } }
        // listOf(0, 1) means the toggled power-alarm entry is now off and the other entry is
        // unchanged.
        assertTrue(host.screen(), host.until({ state() == listOf(0, 1) }, 5000))
        // After a settle, reopening the settings reads them back, so the unchecked switch shows
        // the saved value.
        host.settle(1500).tap("last_menu_ib").tap("通知设置")
        assertFalse(host.switchBeside("功率告警").isChecked)
    }

    @Test
    fun aPinnedShortcutOpensControlOnItsDeviceAndThePermissionReminderComesWeekly() {
        open("开关", "客厅开关")
        // Choosing 筒灯 in the room dialog makes it the current device before the shortcut is made.
        host.longTap("name_tv").tap("筒灯")
        host.tap("last_menu_ib").tap("创建快捷方式")
        assertTrue(host.screen(), host.screen().contains("创建快捷方式需要快捷方式权限，请前往设置开启"))
        host.tap("取消").tap("last_menu_ib").tap("创建快捷方式")
        // Retrying at once brings no permission dialog, because the reminder is spaced out in
        // time.
        assertFalse(host.screen().contains("权限申请"))
        host.shortcut("客厅 筒灯")
        val opened = host.activity() as MultiRoomControlActivity
        assertEquals("3002", opened.intent.getStringExtra("nodeId"))
        // Index 1 is the second device of the room, the one the shortcut was made for.
        assertTrue(host.screen(), host.until({ opened.currDeviceIndex == 1 && host.screen().contains("客厅开关") }, 5000))
        // a week and a day after the last reminder it comes again
        val last = JsonObject().apply { addProperty("checkInterval", 604800000L); addProperty("lastCheckTime", System.currentTimeMillis() - 8 * 86400000L) }
        // Writes the JSON under the key the app reads for its last check, so the next attempt
        // finds the reminder due.
        AppPreferences.peekInstance().putString("last_check_shortcut_permission", last.toString())
        host.tap("last_menu_ib").tap("创建快捷方式")
        assertTrue(host.screen(), host.screen().contains("权限申请"))
    }

    @Test
    fun theMenuSharesTheDeviceWithAnAccount() {
        open("开关", "客厅开关")
        host.tap("last_menu_ib").tap("分享设备").type("et_user_account", "13900139000").tap("btn_confirm")
        // Checked in the shares table rather than on screen: device 2001 to user 1002 with state
        // 0.
        assertTrue(host.screen(), host.until({ table("shares").any { it["deviceId"].asString == "2001" && it["userId"].asString == "1002" && it["state"].asInt == 0 } }, 5000))
    }

    @Test
    fun theMenuDeletesTheDeviceAndTheRoomsReload() {
        open("插座", "卧室插座")
        host.tap("last_menu_ib").tap("删除设备")
        assertTrue(host.screen(), host.screen().contains("确定要删除所选设备吗？"))
        host.tap("确定")
        assertTrue(host.screen(), host.until({ !host.screen().contains("卧室插座") }, 5000))
        // The row has to be gone from the devices table, not just hidden on screen.
        assertTrue(table("devices").none { it["id"].asString == "2002" })
    }

    @Test
    fun pastFourRoomsTheRoomListTurnsToTheChosenRoom() {
        // Logs in with the second account instead of the defaults.
        open("开关", "书房开关", "13900139000", "Qwe123456")
        host.tap("room_location_tv")
        // The room settings title counts 5 rooms.
        assertTrue(host.screen(), host.screen().contains("房间设置（5）"))
        host.tap("阳台")
        assertTrue(host.screen(), host.until({ host.screen().contains("厨房阳台开关") }, 3000))
        // The chosen room's label is marked selected.
        assertTrue((host.find("阳台") as TextView).isSelected)
    }

    @Test
    fun aSwitchTheDeviceDoesNotAnswerTimesOutAfterSixSeconds() {
        // 张伟's 书房筒灯开关 is offline: the cloud takes the command, the device never answers
        open("开关", "书房开关", "13900139000", "Qwe123456")
        // The long tap opens the room dialog, and the offline device's switch is toggled there.
        host.longTap("name_tv").toggle("书房筒灯开关").settle(1000)
        assertTrue(LoadingDialog.isShowing())
        // Six seconds on the main looper reach the timeout without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val shown = host.settle(300).screen()
        assertTrue(shown, shown.contains("开关超时，请重试"))
        // After the timeout the loading dialog is gone and the switch has gone back to off.
        assertFalse(LoadingDialog.isShowing() || host.switchBeside("书房筒灯开关").isChecked)
        // the online one answers within the six seconds: no timeout
        host.toggle("书房开关")
        assertTrue(host.until({ !LoadingDialog.isShowing() }, 5000))
        // Another six seconds then show that no timeout fires for the command that was answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(host.screen().contains("开关超时"))
    }

    @Test
    fun theChargersEnergyLabelOpensItsRealTimeChart() {
        open("充电桩", "车库充电插座")
        // The energy label shows a number in kWh; its value is not checked.
        assertTrue(host.screen(), Regex("电量 [0-9.]+ kWh").containsMatchIn(host.screen()))
        host.tap("电量")
        assertEquals(NodeEnergyRTActivity::class.java, host.activity()!!.javaClass)
        // The chart opens for the charger's node, passed as 3005 in the data extra.
        assertEquals("3005", host.activity()!!.intent.getStringExtra("data"))
    }

    companion object {
        /**
         * Shared by every test in the class: the servers start before the first test and stop
         * after the last.
         */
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
