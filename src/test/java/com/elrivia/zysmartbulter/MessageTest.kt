/*
 * Runs the app's message screens through Host against a Cloud that the companion object starts
 * once for the whole class and stops at the end. Each test logs in and reaches MainActivity
 * through home(), then opens the message list with messages(). It checks what the screen shows and
 * the two tab dots, and cross-checks the cloud's own answer through MainRepository. Nothing here
 * resets the cloud between tests, so the read flags and alarm messages one test leaves behind are
 * still there for the next.
 */
package com.elrivia.zysmartbulter

import android.content.Intent
import com.elrivia.zysmartbulter.ui.device.share.DeviceShareActivity
import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.ui.message.MessageActivity
import com.elrivia.zysmartbulter.ui.message.MessageDetailActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceRepository
import com.elrivia.zysmartbulter.vm.main.MainRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Alarm and system messages: the two tabs and their dots, paging, clear unread, the detail, a share invitation. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Host; repo asks the
     * same cloud directly, without going through the UI.
     */
    private val host = Host()
    private val repo = MainRepository()

    /**
     * Closing after every test lets the next test's launch start from a fresh screen stack.
     */
    @After
    fun close() = host.close()

    /**
     * Marks the app as used before, logs the account in, launches and settles for 2200 ms, then
     * requires MainActivity on top.
     */
    private fun home(): Host {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        assertEquals(MainActivity::class.java, host.activity()!!.javaClass)
        // A dialog is optional: if none shows within 3000 ms, until gives false and the test goes
        // on without tapping.
        if (host.until({ host.topDialog() != null }, 3000)) host.tap("取消")
        return host
    }

    private fun messages(): MessageActivity {
        // tap takes a view id here and visible text elsewhere; the cast below throws
        // ClassCastException if this tap did not bring MessageActivity to the top.
        host.tap("message_mv")
        return host.activity() as MessageActivity
    }

    /**
     * As the tests read it, the first entry is the alarm tab's dot and the second is the system
     * tab's dot.
     */
    private fun dots(a: MessageActivity) = a.mBinding.tabBar.tabEntities.map { it.isShowRedDot }

    /** Alarm rows on screen, each showing its full date. */
    private fun rows() = Regex("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d").findAll(host.screen()).count()

    /**
     * The tests count on each call adding one alarm message to the list.
     */
    private fun batchOff() = runBlocking { DeviceRepository().batchSwitchDevice(listOf("3004"), 0) }

    @Test
    fun tabsShowTheirDotsPageOnAndClearUnreadActsOnTheCurrentTab() {
        home()
        // Eleven alarms are one more than the ten rows of a first page, so pulling up has a second
        // page to load.
        repeat(11) { batchOff() }
        val a = messages()
        // The expected system dot is taken from the cloud's unread count, while the alarm dot must
        // be on after the new alarms.
        val systemUnread = runBlocking { repo.getUnreadSystemNum() }.data!! > 0
        assertTrue(host.screen(), host.until({ rows() == 10 && dots(a) == listOf(true, systemUnread) }, 5000))
        host.pull("up")
        assertTrue(host.screen(), host.until({ rows() > 10 }, 5000))
        // Pulling down reloads from the first page, so the count falls back to exactly ten rows.
        host.pull("down")
        assertTrue(host.screen(), host.until({ rows() == 10 }, 5000))
        host.tap("全部已读")
        // Clear-unread acts only on the open alarm tab: its dot goes off, the system dot keeps its
        // earlier value, and the cloud's unread alarm count is 0.
        assertTrue(host.until({ dots(a) == listOf(false, systemUnread) }, 5000))
        assertEquals(0, runBlocking { repo.getUnreadAlarmNum() }.data)
    }

    @Test
    fun detailFromTheBatchSnackbarIsFetchedByIdAndATappedMessageIsMarkedRead() {
        home()
        batchOff()
        assertTrue(host.screen(), host.until({ host.find("详情") != null }, 5000))
        host.tap("详情")
        assertEquals(MessageDetailActivity::class.java, host.activity()!!.javaClass)
        // The id the detail page was opened with is used to ask the cloud for the same message.
        val id = host.activity()!!.intent.getStringExtra("id")!!
        assertTrue(host.screen(), host.until({ host.screen().contains("一键关闭：已关闭1台设备（主卧空调）") }, 5000))
        // Opening an alarm detail must mark it read on the cloud, where readStatus 1 means read.
        assertTrue(host.until({ runBlocking { repo.getAlarmMessageDetail(id) }.data!!.readStatus == 1 }, 5000))

        host.back()
        val a = messages()
        host.tap("系统消息")
        assertTrue(host.screen(), host.until({ host.screen().contains("欢迎使用智能管家") }, 5000))
        host.tap("欢迎使用智能管家")
        assertTrue(host.screen(), host.screen().contains("在首页点击“扫一扫”即可添加设备。") && host.screen().contains("2024-12-29"))
        // For system messages, the cloud's first page must hold record 8001 with flag 0, which is
        // what this test takes as read.
        val read = { runBlocking { repo.getSystemMessageList(1, 10) }.data!!.records!!.first { it.id == "8001" }.flag == 0 }
        assertTrue(host.until(read, 5000))
        host.back()
        // Back on the list, the system tab's dot must be off once the tapped message is read.
        assertTrue(host.until({ !dots(a)[1] }, 5000))
    }

    @Test
    fun aShareInvitationOpensTheSharedToMeTab() {
        home()
        messages()
        host.tap("系统消息")
        assertTrue(host.screen(), host.until({ host.screen().contains("设备共享邀请") }, 5000))
        host.tap("设备共享邀请")
        val share = host.activity() as DeviceShareActivity
        // Page 1 of the share screen's pager is the tab the test name calls shared-to-me, and it
        // must show the invitation's sender line.
        assertTrue(host.screen(), host.until({ share.mBinding.vpMessages.currentItem == 1 && host.screen().contains("来自张伟的分享") }, 5000))
    }

    @Test
    fun aMessageTheCloudDoesNotHaveShowsItsError() {
        // Opens the detail directly with an id the cloud does not have.
        home().open(MessageDetailActivity::class.java, Intent().putExtra("from", 1).putExtra("id", "404"))
        var seen = ""
        // Each poll's screen is added to seen, so a toast still counts after it has gone; on
        // failure the message shows everything seen.
        assertTrue(seen, host.until({ seen += host.screen(); seen.contains("[toast] 消息不存在") }, 5000))
    }

    /**
     * One cloud serves every test in the class and is stopped after the last one.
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
