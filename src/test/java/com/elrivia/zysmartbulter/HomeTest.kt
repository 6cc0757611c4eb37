/*
 * Covers the home page, the user centre, logout, upgrade offers, the notification reminder,
 * shortcuts, push and MQTT, driven by Host against one cloud per class. Each test drops the cached
 * AppPreferences and logs in again, then usually enters through home(), which waits for the
 * running-device count of 2. Some tests change the cloud: its JSON state in state(), or device
 * switches sent through call() as from another phone. Those tests put the values back at their
 * end, because later tests in the class expect a count of 2 and the newer version on offer.
 */
package com.elrivia.zysmartbulter

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.push.AliPushActivity
import com.elrivia.zysmartbulter.ui.device.running.RunningDevicesActivity
import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.ui.message.MessageActivity
import com.elrivia.zysmartbulter.ui.message.MessageDetailActivity
import com.elrivia.zysmartbulter.ui.user.ContactUsActivity
import com.elrivia.zysmartbulter.ui.user.SystemSettingsActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.util.AppPreferences
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Home page, user centre, logout, app update, notification reminder, shortcuts, push and MQTT. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val host = Host()
    /**
     * Read fresh on each use rather than captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        // the app keeps its first preferences file for the process; each test is a fresh install
        AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The singleton must exist again before the app starts. peekInstance() in later tests
        // returns this new one.
        AppPreferences.getInstance(app)
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
    }

    @After
    fun close() = host.close()

    /**
     * Neither wait is asserted here, so home() returns after the timeouts even when the page never
     * loads. Callers assert for themselves.
     */
    private fun home(): Host {
        host.launch().until({ host.activity() is MainActivity }, 4000)
        // A count of 2 shows that the index from the cloud has arrived.
        host.until({ text("number_tv") == "2" }, 5000)
        return host
    }

    /**
     * Null when no view has that id or the view is not a TextView.
     */
    private fun text(id: String) = (host.find(id) as? TextView)?.text?.toString()

    /**
     * The count of the last badge broadcast: null if none was sent, -1 if it had no count extra.
     */
    private fun badge() = shadowOf(app).broadcastIntents.lastOrNull { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        ?.getIntExtra("badge_count", -1)

    /**
     * The cloud's live state. Changes made to it show in the cloud's later answers, which is why
     * tests put changed values back.
     */
    private fun state(): JsonObject = cloud.db()

    /** A request to the stand-in with the session's token, as from the user's other phone. */
    private fun call(path: String, json: String) {
        // The response is closed unread and its status is not checked, so a refused change shows
        // up only in the later waits.
        val req = Request.Builder().url(cloud.api.baseUrl() + path).header("Authorization", "Bearer " + TokenUtil.getToken())
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(req).execute().close()
    }

    @Test
    fun homePageShowsTheIndexFromTheCloud() {
        home()
        // a fresh install is offered the newer version; the offer is closed so the page below can be read
        if (host.until({ host.topDialog() != null }, 3000)) host.tap("取消")
        assertEquals("2", text("number_tv"))
        // The launcher badge follows the running count.
        assertEquals(2, badge())
        // Child 1 of the message view must be visible.
        val dot = (host.find("message_mv") as ViewGroup).getChildAt(1)
        assertEquals(View.VISIBLE, dot.visibility)
        val screen = host.screen()
        for (name in listOf("开关", "插座", "排插", "充电桩", "空调", "摄像头")) assertTrue(screen, screen.contains(name))
        assertEquals(2, (host.find("bg_view") as com.stx.xhb.androidx.XBanner).realCount)
        // version_tv must be gone.
        assertEquals(View.GONE, host.find("version_tv")!!.visibility)
        host.tap("iv_scene")
        assertTrue(host.screen(), host.screen().contains("离家"))
    }

    @Test
    fun userCentreShowsTheProfileAndOpensItsEntries() {
        home().tap("back_ib")
        assertTrue(host.screen(), host.until({ text("tv_nick_name") == "林晓" }, 4000))
        host.tap("tv_contact_us")
        assertEquals(ContactUsActivity::class.java, host.activity()!!.javaClass)
        host.back().tap("tv_system_setting")
        assertEquals(SystemSettingsActivity::class.java, host.activity()!!.javaClass)
    }

    @Test
    fun logoutClearsTheSessionClosesEveryScreenAndShowsLogin() {
        // The logout button is in system settings, which is reached through the user centre.
        home().tap("back_ib").tap("tv_system_setting").tap("tv_btn_logout")
        assertTrue(host.screen(), host.screen().contains("确定要退出登录吗"))
        // Read before confirming, to show at the end that a session existed and was then cleared.
        val token = TokenUtil.getToken()
        host.tap("确定")
        assertTrue(host.screen(), host.until({ host.activity() is LoginActivity }, 4000))
        assertTrue(TokenUtil.getToken().isNullOrEmpty())
        host.back()
        // The stack is empty after one back from login, which shows that logout finished every
        // screen below it. Host finishes them all when an intent carries FLAG_ACTIVITY_CLEAR_TASK.
        assertNull(host.activity())
        assertFalse(token.isNullOrEmpty())
    }

    @Test
    fun upgradeDownloadsTheNewVersionAndHandsItToTheInstaller() {
        home()
        assertTrue(host.screen(), host.until({ host.screen().contains("发现新版本：V1.1.16") }, 3000))
        host.tap("立即升级")
        // Host cannot open the installer, so the intent lands in outside.
        assertTrue(host.until({ host.outside.isNotEmpty() }, 5000))
        val install = host.outside[0]
        assertEquals(Intent.ACTION_VIEW, install.action)
        val apk = File(app.getExternalFilesDir(null), "apks/v1.1.16.apk")
        assertEquals("application/vnd.android.package-archive", install.type)
        // The apk is shared through the app's FileProvider under apks/, not as a file path.
        assertEquals("content://com.elrivia.zysmartbulter.fileprovider/apks/v1.1.16.apk", install.data.toString())
        assertTrue(apk.readText().startsWith("File zysmartbulter-1.1.16.apk from the cloud stand-in."))
    }

    @Test
    fun theOptionalUpgradeAsksOnceADayTheCompulsoryOneEachTimeAndNoneSaysSo() {
        home()
        assertTrue(host.until({ host.topDialog() != null }, 3000))
        // After the optional offer is cancelled, going to settings and back again must not show it
        // a second time.
        host.tap("取消").tap("back_ib").tap("tv_system_setting").back().back()
        assertNull(host.screen(), host.topDialog())
        val v = state().getAsJsonObject("appVersion")
        // With compulsoryUp at 0 the offer returns on the next visit, and its cancel button is
        // gone.
        v.addProperty("compulsoryUp", 0)
        host.tap("back_ib").tap("tv_system_setting").back().back()
        assertTrue(host.until({ host.topDialog() != null }, 3000))
        assertEquals(View.GONE, host.find("btn_cancel")!!.visibility)
        host.close()
        // With the cloud's version code lowered, a manual check shows the up-to-date toast.
        v.addProperty("versionCode", "1001015")
        home().tap("back_ib").tap("tv_system_setting").tap("rl_check_update")
        assertTrue(host.until({ ShadowToast.getTextOfLatestToast() == "已是最新版本" }, 3000))
        // Puts the original values back for the other tests. This runs only if every assertion
        // above passed.
        v.addProperty("versionCode", "1001016")
        v.addProperty("compulsoryUp", 1)
    }

    @Test
    fun notificationReminderComesAfterADayThenEverySevenDays() {
        // One day, 86,400,000 ms.
        val day = 24 * 3600 * 1000L
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        home()
        val prefs = AppPreferences.peekInstance()
        // The first launch with notifications off only stores a check record and shows no
        // reminder.
        assertTrue(host.until({ prefs.getString("last_check_notification_info", null) != null }, 2000))
        assertFalse(host.screen(), host.screen().contains("通知权限未开启"))
        // Backdates the last check by one day plus 1 s, so a one-day interval has passed at the
        // next launch.
        prefs.putString("last_check_notification_info", "{\"checkInterval\":$day,\"lastCheckTime\":${System.currentTimeMillis() - day - 1000}}")
        host.close()
        home()
        assertTrue(host.screen(), host.until({ host.screen().contains("通知权限未开启") }, 2000))
        host.tap("去设置")
        // The system settings intent cannot be hosted, so it is the newest entry in outside.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, host.outside.last().action)
        // After the reminder, the interval grows to 7 days, 604,800,000 ms.
        assertTrue(prefs.getString("last_check_notification_info", null)!!.contains("\"checkInterval\":${7 * day}"))
    }

    @Test
    fun shortcutsOpenRunningDevicesInTheirMode() {
        home()
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(setOf("一键开启", "一键关闭"), shortcuts.map { it.shortLabel.toString() }.toSet())
        host.shortcut("一键关闭")
        assertEquals(RunningDevicesActivity::class.java, host.activity()!!.javaClass)
        // The off shortcut's intent carries from = "1".
        assertEquals("1", shortcuts.first { it.shortLabel == "一键关闭" }.intent!!.getStringExtra("from"))
    }

    @Test
    fun pushRegistersOnceAndATappedNotificationRoutesByTitleAndSession() {
        home()
        // The notification channel with id 120386 must be named 设备信息.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("120386")
        assertEquals("设备信息", channel.name)
        // Notifications are routed by title: this one opens running devices, and 设备告警 opens
        // messages.
        host.push("运行设备提醒").openPush()
        assertEquals(RunningDevicesActivity::class.java, host.activity()!!.javaClass)
        host.push("设备告警").openPush()
        assertEquals(MessageActivity::class.java, host.activity()!!.javaClass)
        // Without a token, the same alarm notification opened through the popup activity leads to
        // login instead.
        TokenUtil.clearToken()
        host.open(AliPushActivity::class.java, AndroidPopupActivity.popupIntent(app, AliPushActivity::class.java, "设备告警", "", null))
        host.settle(300)
        assertEquals(LoginActivity::class.java, host.activity()!!.javaClass)
    }

    @Test
    fun mqttBringsTheRunningCountAndTheBatchControlReport() {
        // A check time of now keeps the once-a-day upgrade offer from covering the home page.
        AppPreferences.peekInstance().putString("last_check_upgrade_show", "{\"lastCheckTime\":${System.currentTimeMillis()}}")
        home()
        host.settle(500)
        call("api/device/switch", "{\"nodeId\":\"3003\",\"switchStatus\":1}")
        // Switching node 3003 on elsewhere must raise the count and the badge from 2 to 3 without
        // a refresh.
        assertTrue(host.screen(), host.until({ text("number_tv") == "3" }, 4000))
        assertEquals(3, badge())
        call("api/device/batch/switch", "{\"nodeIdSet\":[\"3001\",\"3003\"],\"switchStatus\":0}")
        // Switching 3001 and 3003 off together must bring a report of two devices closed, and the
        // count drops to 1.
        assertTrue(host.screen(), host.until({ host.screen().contains("一键关闭：已关闭2台设备") }, 4000))
        assertEquals("1", text("number_tv"))
        host.tap("详情")
        assertEquals(MessageDetailActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains("客厅吊灯") }, 3000))
        // Switches 3001 back on, so later tests again start from a count of 2.
        call("api/device/switch", "{\"nodeId\":\"3001\",\"switchStatus\":1}")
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
