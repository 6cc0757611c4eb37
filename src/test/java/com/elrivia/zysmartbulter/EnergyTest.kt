/*
 * Drives the energy statistics screens under Robolectric through Host and checks what they draw
 * against the cloud's own figures. One cloud, started before the first test of the class, serves
 * every test, and each test logs in before it opens a screen. A screen is opened either directly,
 * with a node id in the "data" extra, or from the launcher. Charts and screen text are polled
 * until loaded, and expected values come from requests sent straight to the cloud's API with the
 * same token, so the checks follow whatever the cloud returns for the current date.
 */
package com.elrivia.zysmartbulter

import android.content.Intent
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.ui.device.statistics.NodeEnergyActivity
import com.elrivia.zysmartbulter.ui.device.statistics.NodeEnergyRTActivity
import com.elrivia.zysmartbulter.ui.device.statistics.UserEnergyActivity
import com.elrivia.zysmartbulter.ui.device.statistics.UserEnergyDetailActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Energy statistics: the account's, per device, one channel's, and one channel's real-time data. */
@RunWith(RobolectricTestRunner::class)
class EnergyTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity stack.
     */
    private val host = Host()
    /**
     * Holds the last screen text read by expect, which becomes the failure message and is read
     * again after expect returns.
     */
    private var seen = ""

    /**
     * Runs before every test; rows() depends on TokenUtil holding the session token that this
     * login leaves behind.
     */
    @Before
    fun logIn() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
    }

    @After
    fun close() = host.close()

    /**
     * A null node still puts a "data" extra, with a null value.
     */
    private fun open(cls: Class<out android.app.Activity>, node: String? = null) =
        host.open(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", node))

    /**
     * Polls for up to 5 s. Each poll stores the screen in seen, so a failure shows the last screen
     * read.
     */
    private fun expect(text: String) = assertTrue(seen, host.until({ seen = host.screen(); seen.contains(text) }, 5000))

    private fun chart(id: String) = host.find(id) as Chart<*>

    /**
     * Gives an empty list while the chart has no data or no first data set, so a poll such as size
     * == 7 keeps waiting instead of throwing before loading ends.
     */
    private fun points(id: String): List<Entry> = chart(id).data?.getDataSetByIndex(0)?.let { s -> List(s.entryCount) { s.getEntryForIndex(it) } } ?: listOf()

    /**
     * The x-axis text the chart shows at index x.
     */
    private fun label(id: String, x: Int) = chart(id).xAxis.valueFormatter.getFormattedValue(x.toFloat())

    /** The per-device rows the stand-in gives for a day (yyyy-MM-dd) or a month (yyyy-MM). */
    private fun rows(type: Int, date: String): List<JsonObject> {
        // A blocking request made outside the app. Type 0 takes a yyyy-MM-dd date and type 1 a
        // yyyy-MM month, as the callers pass them.
        val req = okhttp3.Request.Builder().url(cloud.api.baseUrl() + "api/statis/user/energy/detail?type=$type&datestamp=$date")
            .header("Authorization", "Bearer " + TokenUtil.getToken()).build()
        okhttp3.OkHttpClient().newCall(req).execute().use {
            // use closes the response. A missing body or a missing "data" array throws and fails
            // the test.
            return JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonArray.map { r -> r.asJsonObject }
        }
    }

    /**
     * MM-dd, the form the week chart labels use: day(1) is yesterday, day(0) today.
     */
    private fun day(daysBack: Long) = LocalDate.now().minusDays(daysBack).format(DateTimeFormatter.ofPattern("MM-dd"))

    @Test
    fun accountEnergyStacksOwnAndSharedPerDayAndPagesBackAndForth() {
        open(UserEnergyActivity::class.java)
        // Seven bars, so index 6 is today and index 5 yesterday, as the next line checks.
        assertTrue(host.until({ points("chart_bottom").size == 7 }, 5000))
        assertEquals(day(1), label("chart_bottom", 5))
        val yesterday = rows(0, LocalDate.now().minusDays(1).toString())
        val bar = (points("chart_bottom")[5] as BarEntry).yVals
        // Stack 0 of yesterday's bar must equal the sum of the rows with isShare 0, and stack 1
        // the sum with isShare 1, each within 0.05 kWh.
        assertEquals(yesterday.filter { it["isShare"].asInt == 0 }.sumOf { it["energyVal"].asDouble }, bar[0].toDouble(), 0.05)
        assertEquals(yesterday.filter { it["isShare"].asInt == 1 }.sumOf { it["energyVal"].asDouble }, bar[1].toDouble(), 0.05)
        expect("*" + day(0))
        assertFalse(seen.contains("下一周"))

        host.tap("上一周")
        // After paging one week back, the last bar is 7 days ago.
        assertTrue(host.until({ label("chart_bottom", 6) == day(7) }, 5000))
        expect("下一周")
        host.tap("下一周")
        assertTrue(host.until({ label("chart_bottom", 6) == day(0) }, 5000))
        host.tap("月用电量")
        // The month view has 12 bars, and the last label is the current month number followed by
        // 月.
        assertTrue(host.until({ points("chart_bottom").size == 12 }, 5000))
        assertEquals("${LocalDate.now().monthValue}月", label("chart_bottom", 11))
        expect("上一年")
    }

    @Test
    fun detailListsEachChannelsKwhForTheDayOrMonthAndMarksShared() {
        open(UserEnergyDetailActivity::class.java)
        val yesterday = LocalDate.now().minusDays(1)
        val day = rows(0, yesterday.toString())
        // The cloud reports six channels for yesterday.
        assertEquals(6, day.size)
        // screen() writes each text view on its own line, indented by two spaces, so this string
        // covers the channel label and the value view under it.
        expect("【客厅 吊灯】 客厅开关  \n  ${day[0]["energyVal"].asDouble}\n")
        expect("【书房 吊灯】 书房开关  ·")
        host.tap("月用电量")
        val month = rows(1, yesterday.toString().substring(0, 7))
        expect("【主卧 空调】 卧室空调插座  \n  ${month[3]["energyVal"].asDouble}\n")
        val yearBefore = rows(1, yesterday.minusYears(1).toString().substring(0, 7))
        // The year wheel is turned from the current year to the one before, then confirmed, so the
        // list must show last year's month values.
        host.tap("查看").turn("${yesterday.year}", "${yesterday.year - 1}").tap("确定")
        expect("【主卧 空调】 卧室空调插座  \n  ${yearBefore[3]["energyVal"].asDouble}\n")
    }

    @Test
    fun channelEnergyShowsDaysAndTheHoursOfTheTappedDayThenMonths() {
        // from the device menu of a light
        host.launch().settle(2200)
        // The dialog may or may not appear within 4 s; it is dismissed only if it does, so later
        // taps reach the home page.
        if (host.until({ host.screen().contains("版本更新") }, 4000)) host.tap("取消")
        host.tap("开关")
        expect("客厅开关")
        host.settle(1000).tap("last_menu_ib").tap("绿色能源")
        assertEquals(NodeEnergyActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.until({ points("chart_bottom").size == 7 && points("chart_top").isNotEmpty() }, 5000))
        // the last day is chosen at first: its hours so far
        assertEquals(LocalDateTime.now().hour + 1, points("chart_top").size)
        assertEquals(points("chart_bottom")[6].y.toDouble(), points("chart_top").sumOf { it.y.toDouble() }, 0.15)
        // The true argument calls the chart's selection listener, as a tap on bar 2 would, so the
        // top chart switches to that day's 24 hours.
        chart("chart_bottom").highlightValue(2f, 0, true)
        assertEquals(24, points("chart_top").size)
        assertEquals("23:00", label("chart_top", 23))
        assertEquals(points("chart_bottom")[2].y.toDouble(), points("chart_top").sumOf { it.y.toDouble() }, 0.15)
        host.tap("月用电量")
        assertTrue(host.until({ points("chart_bottom").size == 12 }, 5000))
        // After switching to months, the top chart shows the current month's days up to today.
        assertEquals(LocalDate.now().dayOfMonth, points("chart_top").size)
    }

    @Test
    fun aChannelNotOfTheAccountShowsTheCloudsRefusalAndNoData() {
        // Node 3999 is outside the logged-in account.
        open(NodeEnergyActivity::class.java, "3999")
        expect("设备不存在")
        // screen() writes a chart as [chart] followed by its content description.
        assertTrue(seen, seen.contains("[chart] 暂无数据"))
    }

    @Test
    fun realTimeDataOfARunningChannelAndOfAClosedOne() {
        open(NodeEnergyRTActivity::class.java, "3001")
        assertTrue(host.until({ points("chart_voltage").size == 12 }, 5000))
        val power = points("chart_power").map { it.y }
        val volt = points("chart_voltage").map { it.y }
        // The running channel's power must stay in 48–60 and its voltage in 215–225.
        assertTrue(power.toString(), power.all { it in 48f..60f })
        assertTrue(volt.toString(), volt.all { it in 215f..225f })
        // Each current point must be power over voltage at the same index, for example 55 / 220 =
        // 0.25, within 0.01.
        points("chart_current").forEachIndexed { i, a -> assertEquals(power[i] / volt[i], a.y, 0.01f) }
        assertEquals(12, points("chart_energy").size)
        // Empties the stack before the second channel opens, so points() reads the new screen's
        // charts.
        host.close()

        open(NodeEnergyRTActivity::class.java, "3002")
        assertTrue(host.until({ points("chart_voltage").size == 12 }, 5000))
        // The closed channel draws zero power but still reports a voltage.
        assertTrue(points("chart_power").all { it.y == 0f })
        assertTrue(points("chart_voltage").all { it.y > 200f })
    }

    /**
     * The cloud lives for the whole class. lateinit means any use before startCloud throws.
     */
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
