/*
 * Covers the app's start under Robolectric, from the launcher to the first real screen. Host
 * drives the activities and renders what the user sees as text. Cloud is started once for the
 * class and answers the app's requests. JUnit makes a new instance for each test, so each test
 * gets a fresh Host, which is closed after it. The first-use flag in MMKV decides whether the
 * splash shows the consent dialog or waits and moves on.
 */
package com.elrivia.zysmartbulter

import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.ui.main.SplashActivity
import com.elrivia.zysmartbulter.ui.user.login.AgreementActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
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

/** The start from the launcher: privacy consent, its two links, and where the splash goes next. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val host = Host()

    @After
    fun close() = host.close()

    @Test
    fun firstLaunchAsksConsentAndCancelClosesTheApp() {
        host.launch()
        val screen = host.screen()
        assertTrue(screen, screen.contains("《用户协议》") && screen.contains("《隐私政策》"))
        host.tap("cancel_tv")
        // Cancelling the consent finishes the activity, so none remains, and the first-use flag
        // stays set so the dialog comes back on the next launch.
        assertNull(host.activity())
        assertTrue(MMKVUtil.getFirstTimeUseApp())
    }

    @Test
    fun eachLinkShowsItsTextFromTheCloud() {
        host.launch().tap("《用户协议》")
        assertTrue(host.screen(), host.until({ host.screen().contains("智能管家用户协议") }, 5000))
        assertEquals(AgreementActivity::class.java, host.activity()!!.javaClass)
        host.back().tap("《隐私政策》")
        assertTrue(host.screen(), host.until({ host.screen().contains("智能管家隐私政策") }, 5000))
    }

    @Test
    fun agreeStoresConsentThenLaterStartsSkipTheDialog() {
        host.launch().tap("agree_tv")
        assertEquals(LoginActivity::class.java, host.activity()!!.javaClass)
        assertFalse(MMKVUtil.getFirstTimeUseApp())
        // Ends the first run; the MMKV flag written by agreeing carries over into the second
        // launch within the same test.
        host.close()

        host.launch()
        assertEquals(SplashActivity::class.java, host.activity()!!.javaClass)
        assertNull(host.topDialog())
        // This gives 2200 ms of simulated time for the splash's delay to run out before the next
        // screen is checked.
        host.settle(2200)
        assertEquals(LoginActivity::class.java, host.activity()!!.javaClass)
    }

    @Test
    fun backDuringTheWaitLeavesWithoutOpeningTheNextScreen() {
        MMKVUtil.saveFirstTimeUseApp(false)
        // Back is pressed before the delay ends. Once the delay time has passed, no activity may
        // remain, so the delayed start of the next screen must not have fired.
        host.launch().back().settle(2200)
        assertNull(host.screen(), host.activity())
    }

    @Test
    fun withATokenTheHomePageShowsTheMainIndex() {
        MMKVUtil.saveFirstTimeUseApp(false)
        // With the user logged in at the cloud, the splash opens MainActivity instead of the
        // LoginActivity reached in the agree test.
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        assertEquals(MainActivity::class.java, host.activity()!!.javaClass)
        val home = host.find("number_tv") as android.widget.TextView
        // number_tv is filled only after the home page's request returns, so it is polled for up
        // to 5 s instead of being read once.
        assertTrue(host.screen(), host.until({ home.text.toString() == "2" }, 5000))
        host.tap("iv_scene")
        assertTrue(host.screen(), host.screen().contains("回家") && host.screen().contains("离家"))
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
