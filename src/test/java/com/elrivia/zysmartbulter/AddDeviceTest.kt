/*
 * Drives the app under Robolectric through adding and pairing devices. Each test logs in against
 * the MQTT broker and HTTP server that Cloud starts once per class in the companion object. It
 * then reaches a screen through a fresh Host and taps, scans and waits on screen text and the
 * current activity. The private helpers build on each other: scan and menu start from home,
 * reselect and rematch from menu, and haierModels from rematch, so every test begins on a known
 * screen. A few tests read the server's JSON through device to check what the app stored there.
 */
package com.elrivia.zysmartbulter

import android.content.Intent
import android.os.Looper
import com.elrivia.zysmartbulter.ui.device.QRScanActivity
import com.elrivia.zysmartbulter.ui.device.bound.ControlBoundActivity
import com.elrivia.zysmartbulter.ui.device.config.SwitchConfigActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.remote.RemoteMatchTypeActivity
import com.elrivia.zysmartbulter.ui.device.remote.brand.BrandSelectActivity
import com.elrivia.zysmartbulter.ui.device.remote.remote.RemoteMatchConfirmActivity
import com.elrivia.zysmartbulter.ui.user.HelpCenterActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Adding a device by QR code, assigning its channels, instructions, AC remote pairing. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * Host, which close releases after it.
     */
    private val host = Host()

    @After
    fun close() = host.close()

    /** Logged in, on the home page with the update offer closed. */
    private fun home() {
        // Stored before launch, so the app starts with this flag already false.
        MMKVUtil.saveFirstTimeUseApp(false)
        // Logging in through Cloud saves the session and token before launch, so the app starts
        // already logged in.
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        // The update dialog may or may not appear. Waiting up to 4000 ms and tapping cancel only
        // when it shows lets this helper serve both cases without failing.
        if (host.until({ host.screen().contains("版本更新") }, 4000)) host.tap("取消")
    }

    /** From home, opens a device class showing that device and picks an entry of its menu. */
    private fun menu(deviceClass: String, shown: String, entry: String) {
        home()
        host.tap(deviceClass)
        // The screen text is passed as the assert message, so a failed wait prints what was
        // actually shown.
        assertTrue(host.screen(), host.until({ host.screen().contains(shown) }, 5000))
        // The 500 ms settle lets the class page finish loading before last_menu_ib is tapped and
        // the entry is chosen from its menu.
        host.settle(500).tap("last_menu_ib").tap(entry)
    }

    /** Logged in, on the home page, opens the scan screen and lets it use the camera. */
    private fun scan() {
        home()
        // From home, last_menu_ib opens the scanner. permit(true) grants the request, and the
        // assert checks that the scanner really came to the front.
        host.tap("last_menu_ib").permit(true)
        assertEquals(QRScanActivity::class.java, host.activity()!!.javaClass)
    }

    /** Picks a picture from the gallery for "photo recognise" (allowing the gallery when asked); what then shows. */
    private fun recognise(): String {
        val shown = host.tap("相册识别").screen()
        // If the first screen holds the request marker, the screen after granting is appended.
        // Callers can then search the prompt and what followed it in one string.
        return if (shown.contains("[asks for]")) shown + host.permit(true).screen() else shown
    }

    @Test
    fun aScannedSwitchGetsAnApplianceOnEachChannelThenOpensItsControl() {
        scan()
        // The code given to qr is what the following recognise reads from the gallery picture.
        host.qr("ZY2401000006")
        recognise()
        // The wait covers both the switch to SwitchConfigActivity and the text naming the
        // connected two-channel switch.
        assertTrue(host.screen(), host.until({ host.activity() is SwitchConfigActivity && host.screen().contains("已连接双路智能开关（2路开关）") }, 5000))
        host.tap("确定")
        assertTrue(host.screen(), host.until({ host.screen().contains("吊灯") }, 5000))
        // Gives the first channel its appliance, then changes the room tab before choosing the
        // second channel's appliance.
        host.tap("吊灯")
        host.tap("卧室")
        assertTrue(host.screen(), host.until({ host.screen().contains("床头灯") }, 5000))
        // Done is tapped after both channels have an appliance, and the flow ends on the
        // multi-room control showing the new switch.
        host.tap("床头灯").tap("完成")
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("双路智能开关") }, 5000))
    }

    @Test
    fun aPictureWithoutACodeOrWithAnUnknownOneIsRefusedAndAChargerIsBoundAfterAsking() {
        scan()
        // A picture with no code gives the not-recognised message at once, so it is read from
        // recognise's return rather than waited for.
        host.pick("cat.png")
        val shown = recognise()
        assertTrue(shown, shown.contains("未识别到二维码"))
        host.qr("ZY2409999999")
        var seen = recognise()
        // seen collects every polled screen, so the invalid-code message still counts if it is a
        // short-lived toast that has gone before a later poll.
        assertTrue(seen, host.until({ seen += host.screen(); seen.contains("无效的设备二维码") }, 5000))
        host.qr("ZY2401000007")
        recognise()
        // This code asks for an extra confirmation before binding, and after it the control of the
        // new charger socket opens.
        assertTrue(host.screen(), host.until({ host.screen().contains("排插需要逐个绑定插孔，是否继续绑定？") }, 5000))
        host.tap("绑定")
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("电动车充电插座") }, 5000))
    }

    @Test
    fun aScanStartedFromMasterSlaveBindingSendsTheDeviceBackToIt() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        // Opening ControlBoundActivity directly with a masterId extra starts the scan inside
        // master-slave binding instead of from home. The login saved above is still needed.
        host.open(ControlBoundActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ControlBoundActivity::class.java).putExtra("masterId", "3001"))
        assertTrue(host.screen(), host.until({ host.screen().contains("吊灯") }, 5000))
        // On this screen scan_btn opens the scanner, with the same camera grant as from home.
        host.tap("scan_btn").permit(true)
        assertEquals(QRScanActivity::class.java, host.activity()!!.javaClass)
        host.qr("ZY2401000002")
        recognise()
        // the scanned device's channels to pick the slave from, instead of its control screen
        assertTrue(host.screen(), host.until({ host.activity() is ControlBoundActivity && host.screen().contains("台灯") }, 5000))
    }

    @Test
    fun aDeviceAlreadyBoundOpensItsControl() {
        scan()
        // A code for a device the account already has skips configuration and goes straight to its
        // control.
        host.qr("ZY2401000002")
        recognise()
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("卧室插座") }, 5000))
    }

    /** Logged in, opens the living-room switch's control, then its menu's reselect. */
    private fun reselect() {
        // This menu entry leads to SwitchConfigActivity for the switch, as the next line checks.
        menu("开关", "客厅开关", "修改名称")
        assertTrue(host.screen(), host.until({ host.activity() is SwitchConfigActivity && host.screen().contains("筒灯") }, 5000))
    }

    @Test
    fun theHelpIconShowsTheCloudsInstructionsAndLeadsToTheHelpCentre() {
        reselect()
        // On SwitchConfigActivity the same last_menu_ib id is the help icon rather than a menu.
        host.tap("last_menu_ib")
        assertTrue(host.screen(), host.until({ host.screen().contains("长按设备面板中的电源键") }, 5000))
        host.tap("帮助中心")
        // Comparing the exact class means a subclass of HelpCenterActivity would fail here.
        assertEquals(HelpCenterActivity::class.java, host.activity()!!.javaClass)
    }

    @Test
    fun reselectingFromTheControlMenuMovesAChannelToAnotherAppliance() {
        reselect()
        // Switching the room tab changes which appliances are offered, and the second channel is
        // moved to one of them.
        host.tap("卧室")
        assertTrue(host.screen(), host.until({ host.screen().contains("台灯") }, 5000))
        host.tap("台灯").tap("完成")
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("卧室") }, 5000))
    }

    /** The stand-in's device with this id. */
    private fun device(id: String) = cloud.db()
        .getAsJsonArray("devices").map { it.asJsonObject }.first { it["id"].asString == id }

    @Test
    fun aNewAcSocketLearnsItsRemoteOnceSwitchedOnThenOpensItsControl() {
        scan()
        host.qr("ZY2401000008")
        recognise()
        // The text names the 16A AC socket that was resolved from this code.
        assertTrue(host.screen(), host.until({ host.screen().contains("已连接16A空调插座") }, 5000))
        host.tap("确定").tap("卧室")
        assertTrue(host.screen(), host.until({ host.screen().contains("空调") }, 5000))
        // Choosing the AC appliance offers pairing, which leads to RemoteMatchTypeActivity.
        host.tap("空调").tap("空调匹配")
        // the socket is off: declined, the power check ends in its own result; back, it asks again
        assertTrue(host.screen(), host.until({ host.activity() is RemoteMatchTypeActivity && host.screen().contains("需要先打开插座开关") }, 5000))
        host.tap("取消")
        // Read without waiting, because the not-powered result is already on screen after cancel.
        assertTrue(host.screen(), host.screen().contains("设备未上电"))
        host.tap("重新匹配")
        assertTrue(host.screen(), host.until({ host.screen().contains("需要先打开插座开关") }, 5000))
        // Switches the socket on, then a 500 ms settle before remote matching starts.
        host.tap("开").settle(500).tap("遥控器匹配")
        // Waits 8000 ms here, longer than the 5000 ms used elsewhere.
        assertTrue(host.screen(), host.until({ host.activity() is RemoteMatchConfirmActivity }, 8000))
        host.settle(500).tap("有反应")
        assertTrue(host.screen(), host.screen().contains("匹配成功"))
        host.tap("完成")
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("16A空调插座") }, 5000))
        // Only the length of the stored code is checked, at 8 characters for device 2008, which
        // proves a code was saved without fixing its value.
        assertEquals(8, device("2008").getAsJsonObject("ac")["code"].asString.length)
    }

    /** Logged in, opens the AC socket's control, then its menu's re-pairing, switching the socket on when asked. */
    private fun rematch() {
        menu("空调", "卧室空调插座", "重新配网")
        // The data extra must carry 2003, so the pairing targets that socket.
        assertEquals("2003", (host.activity() as RemoteMatchTypeActivity).intent.getStringExtra("data"))
        // The prompt shows when the socket is off. The short 1500 ms wait lets the test go on
        // either way.
        if (host.until({ host.screen().contains("需要先打开插座开关") }, 1500)) host.tap("开").settle(500)
    }

    @Test
    fun aRemoteIsPairedByBrandTryingItsModelsInTurn() {
        rematch()
        host.tap("按品牌匹配")
        // The exact text also checks order and indentation: the three hot brands, then the A index
        // with its first brand.
        assertTrue(host.screen(), host.until({ host.screen().contains("热门品牌\n  格力/GREE\n  美的/Midea\n  海尔/Haier\n  A\n  奥克斯/AUX\n") }, 5000))
        // Typing into the search box filters the list before the brand is tapped.
        host.type("et_search", "AUX").tap("奥克斯/AUX")
        assertTrue(host.screen(), host.until({ host.screen().contains("1/2型号") }, 5000))
        host.tap("无响应")
        // 1/2 means the first of two models. No response moves on to 2/2.
        assertTrue(host.screen(), host.until({ host.screen().contains("2/2型号") }, 5000))
        host.tap("有响应")
        assertTrue(host.screen(), host.until({ host.screen().contains("匹配成功") }, 5000))
        // The saved code is the second model's, so the rejected first model was not kept.
        assertEquals("AUX-YKR-M", device("2003").getAsJsonObject("ac")["code"].asString)
    }

    @Test
    fun aTimedOutMatchOffersARetryAndACodeTheAcIgnoresFailsTheMatch() {
        rematch()
        host.tap("遥控器匹配")
        assertTrue(host.screen(), host.until({ host.screen().contains("请按下遥控器的开关键(") }, 5000))
        // Advancing the main looper 61 seconds makes any timer of up to 61 seconds fire, without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(host.screen(), host.until({ host.screen().contains("匹配超时，请重新试试吧") }, 3000))
        host.tap("重新匹配")
        assertTrue(host.screen(), host.until({ host.activity() is RemoteMatchConfirmActivity }, 8000))
        // A no-reaction answer on the confirm screen fails the match, and the message is read at
        // once.
        host.settle(500).tap("没反应")
        assertTrue(host.screen(), host.screen().contains("没有找到与你的空调匹配的遥控型号"))
    }

    /** Re-pairing by brand, at Haier's one model. */
    private fun haierModels() {
        rematch()
        host.tap("按品牌匹配")
        assertTrue(host.screen(), host.until({ host.screen().contains("海尔/Haier") }, 5000))
        host.tap("海尔/Haier")
        // 1/1 means Haier has a single model, so one no-response uses it up.
        assertTrue(host.screen(), host.until({ host.screen().contains("1/1型号") }, 5000))
    }

    @Test
    fun aHotBrandWhoseModelsAllFailEndsInTheBrandMatchFailure() {
        haierModels()
        host.tap("无响应")
        assertTrue(host.screen(), host.until({ host.screen().contains("没有找到与你空调匹配的遥控型号") }, 5000))
    }

    @Test
    fun backFromABrandsModelsReturnsToTheBrandList() {
        haierModels()
        // Back from the model list has to land on BrandSelectActivity, not leave pairing.
        host.back()
        assertEquals(host.screen(), BrandSelectActivity::class.java, host.activity()!!.javaClass)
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
            // Cloud keeps its ports in statics, so constructing it in another class reuses the
            // addresses the app's singletons already hold.
            cloud = Cloud()
        }

        @AfterClass
        @JvmStatic
        fun stopCloud() = cloud.stop()
    }
}
