/*
 * Tests a device's timing tasks and countdowns end to end. menu() logs in, goes from the home grid
 * into a device's page and opens an entry of its menu. Each test then drives the screen through
 * Host and reads the Cloud's JSON database (timings, devices) to check what the app stored. The
 * screen and the database change only after the app's requests complete, so checks poll with
 * until() up to a timeout instead of asserting at once. Cloud is started once for the class, while
 * Host is per test and closed after each.
 */
package com.elrivia.zysmartbulter

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrivia.zysmartbulter.ui.device.timing.DeviceCountdownSettingActivity
import com.elrivia.zysmartbulter.ui.device.timing.DeviceTimingSetActivity
import com.elrivia.zysmartbulter.ui.device.timing.DeviceTimingSettingActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A device's timing tasks and countdowns, opened from the device menu of the control page. */
@RunWith(RobolectricTestRunner::class)
class TimingTest {
    private val host = Host()

    @After
    fun close() = host.close()

    /** Logs in, opens a device class from the home grid and picks an entry of the device menu. */
    private fun menu(deviceClass: String, entry: String): Host {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        // An upgrade offer may appear within 8 s of the home page opening. If it does, it is
        // dismissed with 取消; if not, until() returns false and the flow goes on.
        if (host.until({ host.screen().contains("立即升级") }, 8000)) host.tap("取消")
        host.tap(deviceClass)
        // The device page counts as loaded once it shows a power state of either kind.
        assertTrue(host.screen(), host.until({ host.screen().contains("已通电") || host.screen().contains("未通电") }, 5000))
        host.tap("last_menu_ib").tap(entry)
        return host
    }

    private fun state() = cloud.db()

    private fun timings(): List<JsonObject> = state().getAsJsonArray("timings").map { it.asJsonObject }

    private fun devices() = state().getAsJsonArray("devices")

    /**
     * Gives null when no timing has that id, which is how the tests check deletion.
     */
    private fun timing(id: Long) = timings().firstOrNull { it["id"].asLong == id }

    /** Waits until the screen shows all texts (a toast counts once it was shown meanwhile). */
    private fun shows(vararg texts: String) {
        // Toasts are gathered across every poll because a toast may be gone by the final check.
        // The assertion loop afterwards reports the last screen plus every toast seen when a text
        // never appeared.
        var toasts = ""
        var s = ""
        host.until({
            s = host.screen()
            toasts += s.lines().filter { it.startsWith("[toast]") }.joinToString()
            texts.all { s.contains(it) || toasts.contains(it) }
        }, 5000)
        for (t in texts) assertTrue("$t not in\n$s$toasts", s.contains(t) || toasts.contains(t))
    }

    private fun text(id: String) = (host.find(id) as TextView).text.toString()

    /** Taps the wheel one item below its centre, steps times. */
    private fun wheel(id: String, steps: Int) = repeat(steps) { host.touchAt(id, 34f) }

    @Test
    fun taskListShowsTimingsAndCountdownsWithALiveClockAndSwitchesThem() {
        menu("开关", "任务设置")
        assertEquals(DeviceTimingSetActivity::class.java, host.activity()!!.javaClass)
        shows("07:30:00", "周一周二周三周四周五", "打开客厅吊灯", "23:00:00", "关闭客厅吊灯", "0小时30分0秒", "详情")
        // time_tv is a running clock in HH:mm:ss form.
        assertTrue(text("time_tv").matches(Regex("\\d\\d:\\d\\d:\\d\\d")))

        val first = host.find("switch_sb") as Switch
        assertTrue(first.isChecked)
        // Each click on the first row's switch (timing 6101) flips its isWorking at the cloud,
        // first to 0 and then back to 1.
        first.performClick()
        assertTrue(host.until({ timing(6101)!!["isWorking"].asInt == 0 }, 5000))
        first.performClick()
        assertTrue(host.until({ timing(6101)!!["isWorking"].asInt == 1 }, 5000))
    }

    @Test
    fun aTimingIsAddedEditedAndDeleted() {
        menu("开关", "任务设置")
        host.until({ host.screen().contains("07:30:00") }, 5000)
        host.tap("add_fab")
        assertEquals(DeviceTimingSettingActivity::class.java, host.activity()!!.javaClass)
        wheel("hour_pick_wv", 1)
        host.tap("动作").tap("打开").tap("确定")
        host.tap("重复").tap("周六").tap("周日").tap("确定")
        host.tap("保存")
        shows("保存成功")
        val added = timings().last()
        assertEquals(1, added["isOpen"].asInt)
        // The repeat picked as Saturday plus Sunday is stored as 96, and the open action as isOpen
        // 1.
        assertEquals(96, added["taskRepeat"].asInt)
        val time = added["taskTime"].asString
        assertTrue(host.until({ host.activity() is DeviceTimingSetActivity && host.screen().contains(time) }, 5000))
        shows("周六周日")

        host.tap(time)
        wheel("minute_pick_wv", 2)
        host.tap("保存")
        shows("保存成功")
        // Editing keeps the same id: the last row is still the one just added, but with a changed
        // taskTime.
        assertEquals(added["id"].asLong, timings().last()["id"].asLong)
        assertTrue(timings().last()["taskTime"].asString != time)

        host.until({ host.activity() is DeviceTimingSetActivity }, 3000)
        // Tapping the row by its new time opens the editor, and remove_btn deletes the timing.
        host.tap(timings().last()["taskTime"].asString).tap("remove_btn")
        shows("删除成功")
        assertNull(timing(added["id"].asLong))
        assertTrue(host.until({ host.activity() is DeviceTimingSetActivity && host.screen().contains("07:30:00") }, 5000))
        assertFalse(host.screen().contains(time))
    }

    @Test
    fun anAirConditionerTimingCarriesModeTemperatureFanAndSweep() {
        menu("空调", "定时设置")
        assertEquals(DeviceTimingSettingActivity::class.java, host.activity()!!.javaClass)
        // The temperature rows appear only after the action is set to open, starting at 26°C.
        assertFalse(host.screen().contains("温度"))
        host.tap("动作").tap("打开").tap("确定")
        shows("温度", "26°C")
        host.tap("温度").tap("28°C").tap("确定")
        host.tap("保存")
        shows("保存成功")
        val t = timings().last()
        assertEquals(28, t["temperature"].asInt)
        // Mode, fan speed and sweep were not touched, so the values the screen started with are
        // stored beside the chosen 28.
        assertEquals(1, t["mode"].asInt)
        assertEquals(3, t["airSpeed"].asInt)
        assertEquals(1, t["airSweepUD"].asInt)
    }

    @Test
    fun choosingOpenAgainKeepsOneSetOfAirConditionerRows() {
        menu("空调", "定时设置")
        host.tap("动作").tap("打开").tap("确定")
        host.tap("动作").tap("打开").tap("确定")
        // Choosing open a second time must not add the air conditioner rows again, so the list
        // still holds 6 items in all.
        assertEquals(6, (host.find("recycler_rv") as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aCountdownStartsPausesResumesAndIsCancelled() {
        menu("开关", "倒计时")
        assertEquals(DeviceCountdownSettingActivity::class.java, host.activity()!!.javaClass)
        host.tap("right_ib")
        // Saving before any time is chosen is refused with this prompt.
        shows("请选择时间设置")
        wheel("minute_pick_wv", 2)
        host.tap("right_ib")
        assertTrue(host.until({ host.find("countdown_cv").visibility == View.VISIBLE }, 5000))
        val c = timings().last()
        assertEquals(1, c["timingType"].asInt)
        // Two steps on the minute wheel are stored as 120 seconds with timingType 1, and the
        // countdown starts running.
        assertEquals(120, c["countdown"].asInt)
        assertEquals(1, c["isWorking"].asInt)

        host.settle(1200).tap("right_ib")
        assertTrue(host.until({ timings().last()["isWorking"].asInt == 0 }, 5000))
        // About 1.2 s after starting, pause stores the seconds left, so the value is under 120.
        // The range 110..119 leaves room for polling delays.
        assertTrue(timings().last()["countdown"].asInt in 110..119)
        host.tap("right_ib")
        assertTrue(host.until({ timings().last()["isWorking"].asInt == 1 }, 5000))

        host.tap("left_ib")
        shows("删除成功")
        assertNull(timing(c["id"].asLong))
        // Cancelling deletes the countdown and hides its card.
        assertEquals(View.GONE, host.find("countdown_cv").visibility)
    }

    @Test
    fun aFinishedCountdownSwitchesTheChannelOff() {
        menu("开关", "倒计时")
        val node = devices()[0].asJsonObject.getAsJsonArray("nodes")[0].asJsonObject
        // Before the countdown, the first node of the first device has switchStatus 2.
        assertEquals(2, node["switchStatus"].asInt)
        wheel("second_pick_wv", 2)
        host.tap("right_ib")
        // Two steps on the seconds wheel make a 2 s countdown. When it ends, right_ib is disabled,
        // the node's switchStatus drops to 0 and isWorking to 0.
        assertTrue(host.until({ !host.find("right_ib").isEnabled }, 6000))
        assertTrue(host.until({ node["switchStatus"].asInt == 0 }, 3000))
        assertEquals(0, timings().last()["isWorking"].asInt)
    }

    @Test
    fun aOneShotTimingInThePastCannotBeEnabled() {
        menu("开关", "任务设置")
        shows("2025-01-01")
        // The row is looked up through a lambda so it is found again after the click, in case the
        // list rebinds its views.
        val row = {
            val rows = host.find("recycler_rv") as android.view.ViewGroup
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.week_tv).text == "2025-01-01" }
        }
        row().findViewById<Switch>(R.id.switch_sb).performClick()
        shows("任务已失效")
        assertFalse(row().findViewById<Switch>(R.id.switch_sb).isChecked)
        // The refused enable leaves timing 6104 with isWorking 0 at the cloud as well as unchecked
        // on screen.
        assertEquals(0, timing(6104)!!["isWorking"].asInt)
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
