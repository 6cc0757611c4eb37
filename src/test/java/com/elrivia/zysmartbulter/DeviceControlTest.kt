package com.elrivia.zysmartbulter

import android.widget.TextView
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.running.RunningDevicesActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device control per room (issue 6): the panels, the room-device dialog, the "more" menu, running devices. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlTest {
    private val host = Host()

    @After
    fun close() = host.close()

    /** Logged in, on the home page with the update offer closed, then opens a device class from the grid. */
    private fun open(deviceClass: String, shown: String) {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        if (host.until({ host.screen().contains("版本更新") }, 4000)) host.tap("取消")
        host.tap(deviceClass)
        assertEquals(MultiRoomControlActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains(shown) }, 5000))
        host.settle(1000) // the page's MQTT topics are subscribed
    }

    private fun text(id: String) = (host.find(id) as TextView).text.toString()

    @Test
    fun aSwitchGoesOffFromItsPanelAndOnFromTheRoomDialog() {
        open("开关", "客厅开关")
        assertTrue(host.screen(), host.screen().contains("客厅") && host.screen().contains("书房"))
        host.drag("switch_button", -100f)
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "未通电" }, 5000))
        host.longTap("name_tv")
        assertTrue(host.screen(), host.screen().contains("吊灯") && host.screen().contains("筒灯"))
        host.tap("switch_sb")
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "已通电" }, 5000))
        // a tap on a row shows that device's page
        host.tap("筒灯")
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "未通电" }, 3000))
    }

    @Test
    fun theAirConditionerNeedsPowerThenTakesEachKeyFromTheCloud() {
        open("空调", "卧室空调插座")
        host.drag("switch_button", 100f)
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "已通电" }, 5000))
        host.settle(1000).tap("layer_switch")
        assertTrue(host.screen(), host.until({ text("tv_running_label").startsWith("运行中") }, 5000))
        host.tap("iv_up").tap("iv_up")
        assertEquals("28", text("tv_temperature"))
        // the cloud keeps what was sent: opened again, the panel shows it
        host.back().tap("空调")
        assertTrue(host.screen(), host.until({ host.find("tv_temperature") != null && text("tv_temperature") == "28" }, 5000))
        host.settle(1000).drag("switch_button", -100f)
        assertTrue(host.screen(), host.until({ text("tv_power_status") == "未通电" }, 5000))
        val shown = host.tap("layer_switch").screen()
        assertTrue(shown, shown.contains("空调未通电，请先打开插座开关"))
    }

    @Test
    fun theChargerShowsItsAlarmAndConfirmsANewTimeoutOverMqtt() {
        open("充电桩", "车库充电插座")
        assertTrue(host.screen(), host.screen().contains("上次运行时间") && host.screen().contains("01:30:00"))
        host.drag("switch_button", 100f)
        assertTrue(host.screen(), host.until({ host.screen().contains("充电功率2600W，超过上限2200W") }, 5000))
        assertTrue(host.screen().contains("充电中"))
        host.tap("time_setting_iv").tap("2小时")
        assertTrue(host.screen(), host.until({ text("setting_time") == "超时时长：2小时" }, 5000))
    }

    @Test
    fun theMoreMenuMovesADeviceToANewRoom() {
        open("空调", "卧室空调插座")
        host.tap("last_menu_ib").tap("修改房间名称")
        host.type("input_et", "")
        host.tap("btn_confirm")
        assertTrue(host.screen(), host.screen().contains("请输入"))
        host.type("input_et", "餐厅").tap("btn_confirm")
        assertTrue(host.screen(), host.until({ host.screen().contains("餐厅") }, 5000))
    }

    @Test
    fun runningDevicesOpensFromTheHomeBall() {
        open("开关", "客厅开关")
        host.back().tap("running_device_cl")
        assertEquals(RunningDevicesActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains("吊灯") }, 5000))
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
