package com.elrivia.zysmartbulter

import com.elrivia.zysmartbulter.ui.device.QRScanActivity
import com.elrivia.zysmartbulter.ui.device.config.SwitchConfigActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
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

/** Adding a device by QR code, assigning its channels, instructions, AC remote pairing (issue 7). */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    private val host = Host()

    @After
    fun close() = host.close()

    /** Logged in, on the home page, opens the scan screen and lets it use the camera. */
    private fun scan() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        if (host.until({ host.screen().contains("版本更新") }, 4000)) host.tap("取消")
        host.tap("last_menu_ib").permit(true)
        assertEquals(QRScanActivity::class.java, host.activity()!!.javaClass)
    }

    /** Picks a picture from the gallery for "photo recognise" (allowing the gallery when asked); what then shows. */
    private fun recognise(): String {
        val shown = host.tap("相册识别").screen()
        return if (shown.contains("[asks for]")) shown + host.permit(true).screen() else shown
    }

    @Test
    fun aScannedSwitchGetsAnApplianceOnEachChannelThenOpensItsControl() {
        scan()
        host.qr("ZY2401000006")
        recognise()
        assertTrue(host.screen(), host.until({ host.activity() is SwitchConfigActivity && host.screen().contains("已连接双路智能开关（2路开关）") }, 5000))
        host.tap("确定")
        assertTrue(host.screen(), host.until({ host.screen().contains("吊灯") }, 5000))
        host.tap("吊灯")
        host.tap("卧室")
        assertTrue(host.screen(), host.until({ host.screen().contains("床头灯") }, 5000))
        host.tap("床头灯").tap("完成")
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("双路智能开关") }, 5000))
    }

    @Test
    fun aPictureWithoutACodeOrWithAnUnknownOneIsRefusedAndAChargerIsBoundAfterAsking() {
        scan()
        host.pick("cat.png")
        val shown = recognise()
        assertTrue(shown, shown.contains("未识别到二维码"))
        host.qr("ZY2409999999")
        var seen = recognise()
        assertTrue(seen, host.until({ seen += host.screen(); seen.contains("无效的设备二维码") }, 5000))
        host.qr("ZY2401000007")
        recognise()
        assertTrue(host.screen(), host.until({ host.screen().contains("排插需要逐个绑定插孔，是否继续绑定？") }, 5000))
        host.tap("绑定")
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("电动车充电插座") }, 5000))
    }

    @Test
    fun aDeviceAlreadyBoundOpensItsControl() {
        scan()
        host.qr("ZY2401000002")
        recognise()
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("卧室插座") }, 5000))
    }

    /** Logged in, opens the living-room switch's control, then its menu's reselect. */
    private fun reselect() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        if (host.until({ host.screen().contains("版本更新") }, 4000)) host.tap("取消")
        host.tap("开关")
        assertTrue(host.screen(), host.until({ host.screen().contains("客厅开关") }, 5000))
        host.settle(500).tap("last_menu_ib").tap("修改名称")
        assertTrue(host.screen(), host.until({ host.activity() is SwitchConfigActivity && host.screen().contains("筒灯") }, 5000))
    }

    @Test
    fun theHelpIconShowsTheCloudsInstructionsAndLeadsToTheHelpCentre() {
        reselect()
        host.tap("last_menu_ib")
        assertTrue(host.screen(), host.until({ host.screen().contains("长按设备面板中的电源键") }, 5000))
        host.tap("帮助中心")
        assertEquals(HelpCenterActivity::class.java, host.activity()!!.javaClass)
    }

    @Test
    fun reselectingFromTheControlMenuMovesAChannelToAnotherAppliance() {
        reselect()
        host.tap("卧室")
        assertTrue(host.screen(), host.until({ host.screen().contains("台灯") }, 5000))
        host.tap("台灯").tap("完成")
        assertTrue(host.screen(), host.until({ host.activity() is MultiRoomControlActivity && host.screen().contains("卧室") }, 5000))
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
