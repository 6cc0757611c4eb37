/*
 * Tests voice control from the home page's voice_cl button. home() logs a user in and, if asked,
 * grants RECORD_AUDIO before launch. hold() and release() press and lift the button, and
 * NativeNui.speak gives words to the microphone. NativeNui.takeSpoken hands back the sentences the
 * app has voiced, and heard() collects them into spoken across polls. Cloud is started once for
 * the class and also holds the command records that the records screen lists and that the tests
 * change directly.
 */
package com.elrivia.zysmartbulter

import android.Manifest
import android.provider.Settings
import android.widget.TextView
import com.alibaba.idst.nui.NativeNui
import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.ui.voice.CmdRecordListActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Voice commands from the home page's voice button (hold to talk) and their records (a short tap). */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val host = Host()
    private val spoken = ArrayList<String>()

    @After
    fun close() = host.close()

    /** The home page of a logged-in user, the microphone granted or not, the upgrade offer closed. */
    private fun home(microphone: Boolean): Host {
        MMKVUtil.saveFirstTimeUseApp(false)
        if (microphone) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        cloud.logIn("13800138000", "Abc123456")
        // This drains answers left from earlier tests so heard() sees only the ones from this
        // test.
        NativeNui.takeSpoken()
        host.launch().settle(2200)
        assertEquals(MainActivity::class.java, host.activity()!!.javaClass)
        // Any dialog that shows within 3 s, such as the upgrade offer, is closed so later taps
        // reach the page.
        if (host.until({ host.topDialog() != null }, 3000)) host.tap("取消")
        return host
    }

    /**
     * takeSpoken empties its queue, so each poll adds the new sentences to spoken. The result is
     * true as soon as text is among them, and false after ms.
     */
    private fun heard(text: String, ms: Long = 5000) = host.until({ spoken.addAll(NativeNui.takeSpoken()); spoken.contains(text) }, ms)

    @Test
    fun holdSpeakAndReleaseSwitchesTheLampAndSpeaksTheAnswer() {
        home(true).hold("voice_cl")
        assertTrue(host.screen(), host.screen().contains("正在聆听…"))
        assertTrue(NativeNui.speak("打开客厅"))
        assertTrue(NativeNui.speak("筒灯"))
        // Words given in two pieces are shown joined as one command.
        assertTrue(host.screen(), host.until({ host.screen().contains("打开客厅筒灯") }, 2000))
        // The extra 400 ms keeps the press long enough to count as speech; a press with no time in
        // it is too short, as the last test shows.
        host.settle(400).release("voice_cl")
        assertNull(host.topDialog())
        assertTrue(spoken.toString(), heard("好的，已为您打开客厅筒灯"))
        val running = host.find("number_tv") as TextView
        // Turning the lamp on raises the running count shown on the home page from 2 to 3.
        assertTrue(running.text.toString(), host.until({ running.text.toString() == "3" }, 5000))
        // once the answer has played, the button listens again
        host.settle(1000).hold("voice_cl")
        assertTrue(host.screen(), host.screen().contains("正在聆听…"))
    }

    @Test
    fun recordsListEachTabCancelATimedCommandAndClearATab() {
        home(false).tap("voice_cl")
        assertEquals(CmdRecordListActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains("打开客厅吊灯") }, 5000))
        // The first tab lists only immediate commands; the timed one appears under 定时指令.
        assertFalse(host.screen().contains("8小时后打开客厅筒灯"))
        host.tap("定时指令")
        assertTrue(host.screen(), host.until({ host.screen().contains("8小时后打开客厅筒灯") }, 5000))
        val timed = cloud.db().getAsJsonArray("cmdRecords").map { it.asJsonObject }.first { it["id"].asString == "6904" }
        // With executeState set to 1 in the cloud's record and the list refreshed, the row's 取消
        // button is replaced by 已提交执行, and tapping that must show no toast.
        timed.addProperty("executeState", 1)
        host.pull("down")
        // "取消\n" matches 取消 only as a whole line of the screen text, so it does not match 取消执行.
        assertTrue(host.screen(), host.until({ !host.screen().contains("取消\n") }, 5000))
        val toasts = ShadowToast.shownToastCount()
        host.tap("已提交执行").settle(1000)
        assertEquals(toasts, ShadowToast.shownToastCount())
        timed.addProperty("executeState", 0)
        host.pull("down")
        assertTrue(host.screen(), host.until({ host.screen().contains("取消\n") }, 5000))
        host.tap("取消")
        // Cancelling turns the row into 取消执行 and removes its 取消 button.
        assertTrue(host.screen(), host.until({ host.screen().contains("取消执行") && !host.screen().contains("取消\n") }, 5000))
        host.tap("全部已读")
        // 全部已读 empties this tab. Going back and reopening the records still shows the first tab's
        // entries.
        assertTrue(host.screen(), host.until({ host.screen().contains("暂无数据") }, 5000))
        host.back().tap("voice_cl")
        assertTrue(host.screen(), host.until({ host.screen().contains("打开客厅吊灯") }, 5000))
    }

    @Test
    fun refusingTheMicrophoneOffersTheAppSettings() {
        home(false).hold("voice_cl")
        // Host shows a pending permission request as an "[asks for]" line.
        assertTrue(host.screen(), host.screen().contains("[asks for] " + Manifest.permission.RECORD_AUDIO))
        host.permit(false).release("voice_cl")
        assertTrue(host.screen(), host.screen().contains("语音控制需要使用麦克风，请授予录音权限"))
        host.tap("去设置")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.outside.last().action)
        // After the refusal nothing is listening, so the words are not taken.
        assertFalse(NativeNui.speak("打开客厅吊灯"))
    }

    @Test
    fun aMicrophoneGrantedAfterARefusalListensOnceTheHomePageIsBack() {
        home(false).hold("voice_cl")
        host.permit(false).release("voice_cl").tap("取消")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The short tap opens the records. Back on the home page the new grant is in effect, so
        // the next hold starts listening.
        host.tap("voice_cl").back().settle(1000).hold("voice_cl")
        assertTrue(host.screen(), host.screen().contains("正在聆听…"))
    }

    @Test
    fun oneCharacterIsNotSentAndAPressUnderASecondIsTooShort() {
        home(true).hold("voice_cl")
        NativeNui.speak("开")
        host.settle(500).release("voice_cl")
        // A single character is not sent, so no answer at all is voiced within 2 s.
        assertFalse(spoken.toString(), heard("抱歉，我没有听懂：开", 2000))
        assertTrue(spoken.toString(), spoken.isEmpty())
        assertFalse(host.screen().contains("[toast] 说话时间太短"))
        // A hold and release with no time between them is under a second and shows the too-short
        // toast.
        host.hold("voice_cl").release("voice_cl")
        assertTrue(host.screen().contains("[toast] 说话时间太短"))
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
