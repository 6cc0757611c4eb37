/*
 * Drives the settings, feedback, help-centre, video, contact and about screens under Robolectric
 * and checks both what they show and what lands in the JSON store of a Cloud created once for the
 * whole class. Before each test the fixed account is logged in; the test then opens a screen
 * through Host, chains taps, typing and picture picks on it, and waits with host.until for the
 * asynchronous results. The Cloud and its data outlive a single test, so feedback tests read the
 * array size first and compare against it rather than against a fixed count. Tests that append
 * help, video or paged feedback rows remove them again before finishing.
 */
package com.elrivia.zysmartbulter

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrivia.zysmartbulter.ui.user.HelpCenterActivity
import com.elrivia.zysmartbulter.ui.user.HelpCenterDetailActivity
import com.elrivia.zysmartbulter.ui.user.SystemSettingsActivity
import com.elrivia.zysmartbulter.ui.user.login.AgreementActivity
import com.elrivia.zysmartbulter.ui.user.setting.FeedbackRecordsActivity
import com.elrivia.zysmartbulter.ui.video.VideoListActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings, feedback, help centre, videos, contact and about. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit builds a new SettingsTest for each test method, so each test gets its own Host, and
     * close() shuts it after the test.
     */
    private val host = Host()
    /**
     * A getter rather than a stored value, so it always returns the application Robolectric built
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stores the first-time-use flag as false and logs the fixed account into the shared cloud, so
     * every screen opened afterwards acts as that user.
     */
    @Before
    fun logIn() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
    }

    @After
    fun close() = host.close()

    /**
     * Each opened screen is settled for 300 ms before the test acts on it. The Host is returned so
     * that calls can be chained.
     */
    private fun open(cls: Class<out android.app.Activity>): Host = host.open(cls, Intent(app, cls)).settle(300)

    /**
     * Read afresh at each call, so sizes taken before and after an action can be compared.
     */
    private fun feedback() = cloud.db().getAsJsonArray("feedback")

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Depth-first search that returns the first view of the class: the view itself if it matches,
     * otherwise each child of a ViewGroup in order. A non-group view that doesn't match gives
     * null.
     */
    private fun <T : View> find(v: View, cls: Class<T>): T? = if (cls.isInstance(v)) cls.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cls) } }

    @Test
    @Config(qualifiers = "xhdpi")
    fun feedbackUploadsItsPicturesThenSavesAndTheRecordsShowIt() {
        // The new record is later looked up at index before, the old size, rather than at a fixed
        // position.
        val before = feedback().size()
        open(SystemSettingsActivity::class.java).tap("rl_feedback").tap("产品故障")
        // After 产品故障 is picked, it must keep the same text size as the unpicked 功能建议.
        assertEquals((host.find("功能建议") as TextView).textSize, (host.find("产品故障") as TextView).textSize)
        // The first picture tap is answered with permit(true) and the second isn't, so two
        // pictures are attached before the contact is typed and the form is submitted.
        host.type("et_feedback_content", "定时任务有时不执行").pick("a.png").tap("iv_pic").permit(true).pick("b.png").tap("iv_pic")
            .type("et_feedback_contact", "13800138000").tap("btn_submit")
        // A successful submission is judged by the app returning to the settings screen within 5
        // s.
        assertTrue(host.screen(), host.until({ host.activity() is SystemSettingsActivity }, 5000))
        val saved = feedback()[before].asJsonObject
        assertEquals(before + 1, feedback().size())
        // Choosing 产品故障 is saved as feedbackType "1", with both picture ids in fileIds.
        assertEquals("1", saved["feedbackType"].asString)
        assertEquals(2, saved["fileIds"].asJsonArray.size())
        // The records page is reached from the feedback screen's last_menu_ib. It must list the
        // new text alongside a reply text already held in the cloud's data.
        host.tap("rl_feedback").tap("last_menu_ib")
        assertTrue(host.screen(), host.until({ host.screen().contains("定时任务有时不执行") }, 3000))
        assertTrue(host.screen(), host.screen().contains("客服回复：您好，已为该设备推送新固件"))
    }

    @Test
    fun feedbackShowsTheTipOfTheFirstMissingPartAndSavesNothing() {
        val before = feedback().size()
        open(SystemSettingsActivity::class.java).tap("rl_feedback").tap("btn_submit")
        assertEquals("反馈内容不能为空", toast())
        host.type("et_feedback_content", "无法添加设备").tap("btn_submit")
        assertEquals("请上传图片", toast())
        host.pick("c.png").tap("iv_pic").permit(true).type("et_feedback_contact", "138001").tap("btn_submit")
        assertEquals("请填写联系方式", toast())
        assertEquals(before, feedback().size())
    }

    @Test
    fun aPictureDeletedFromAFullGridBringsBackTheAddCell() {
        // Three picks fill the grid, and the first pick is again followed by permit(true).
        open(SystemSettingsActivity::class.java).tap("rl_feedback").pick("e.png").tap("iv_pic").permit(true)
            .pick("f.png").tap("iv_pic").pick("g.png").tap("iv_pic")
        val grid = host.find("rv_images") as ViewGroup
        // Re-evaluated on every call, because the grid's third child is looked up afresh each
        // time.
        val lastDeleteShown = { grid.getChildAt(2).findViewById<View>(R.id.iv_delete).isShown }
        // When full, the grid has three children, and the third is a picture showing its delete
        // button.
        assertTrue(host.until({ grid.childCount == 3 && lastDeleteShown() }, 3000))
        host.tap("iv_delete")
        // After one deletion the grid still has three children, but the third no longer shows a
        // delete button.
        assertTrue(host.until({ grid.childCount == 3 && !lastDeleteShown() }, 3000))
        val addCell = grid.getChildAt(2).findViewById<ImageView>(R.id.iv_pic)
        // The third child is identified as the add cell by the resource its drawable was created
        // from.
        assertEquals(R.mipmap.icn_picture_add, Shadows.shadowOf(addCell.drawable).createdFromResId)
    }

    @Test
    fun feedbackTheCloudRefusedSavesTheCorrectedTextWhenSubmittedAgain() {
        val before = feedback().size()
        // Content of only spaces, with a picture and a valid contact, is submitted to see it
        // refused.
        open(SystemSettingsActivity::class.java).tap("rl_feedback").type("et_feedback_content", "   ").pick("d.png").tap("iv_pic").permit(true)
            .type("et_feedback_contact", "13800138000").tap("btn_submit")
        // Unlike the staged validation test, this toast is awaited with a 3 s limit rather than
        // read at once.
        assertTrue(host.screen(), host.until({ toast() == "反馈内容不能为空" }, 3000))
        assertEquals(before, feedback().size())
        host.type("et_feedback_content", "门锁无法远程开启").tap("btn_submit")
        // Only the content is retyped; the picture and contact from the first attempt are reused
        // for the second submit.
        assertTrue(host.screen(), host.until({ feedback().size() == before + 1 }, 5000))
        assertEquals("门锁无法远程开启", feedback()[before].asJsonObject["contentInfo"].asString)
        // Removes the saved row so later tests in the class see the array at its earlier size.
        feedback().remove(before)
    }

    @Test
    fun feedbackRecordsLoadTheNextPageWhenScrolledToTheEnd() {
        val first = feedback()[0].asJsonObject
        // deepCopy makes each copy an independent object with its own id and text, so changing one
        // doesn't touch the first row.
        repeat(11) { feedback().add(first.deepCopy().apply { addProperty("id", "99$it"); addProperty("contentInfo", "记录$it") }) }
        open(FeedbackRecordsActivity::class.java)
        // Falls back to searching the window's view tree for any RecyclerView when no view with
        // that id is found.
        val list = host.find("recycler_view") as? RecyclerView ?: find(host.activity()!!.window.decorView, RecyclerView::class.java)!!
        // Counts of 10 and then 12 fit pages of ten over one existing row plus the 11 copies.
        assertTrue(host.until({ list.adapter!!.itemCount == 10 }, 3000))
        host.pull("up")
        assertTrue(host.until({ list.adapter!!.itemCount == 12 }, 3000))
        // Pulling down reloads from the first page, so the list drops back to 10 items.
        host.pull("down")
        assertTrue(host.until({ list.adapter!!.itemCount == 10 }, 3000))
        repeat(11) { feedback().remove(feedback().size() - 1) }
    }

    @Test
    fun helpCentreShowsTheCategoriesTheirProblemsPagedAndAnAnswer() {
        val help = cloud.db().getAsJsonArray("help")
        // Ten copies of the first problem are added, so its category can exceed one page.
        repeat(10) { help.add(help[0].asJsonObject.deepCopy().apply { addProperty("id", "99$it"); addProperty("title", "问题$it") }) }
        open(HelpCenterActivity::class.java)
        assertTrue(host.screen(), host.until({ host.screen().contains("扫码添加失败怎么办？") }, 3000))
        val list = host.find("rv") as RecyclerView
        assertTrue(host.until({ list.adapter!!.itemCount == 10 }, 3000))
        host.pull("up")
        // The first page holds 10; pulling up loads the remaining one, for 11.
        assertTrue(host.until({ list.adapter!!.itemCount == 11 }, 3000))
        // Removed right after the paging checks and before the remaining assertions.
        repeat(10) { help.remove(help.size() - 1) }
        assertTrue(host.screen().contains("设备添加") && host.screen().contains("账号问题"))
        host.tap("扫码添加失败怎么办？")
        assertEquals(HelpCenterDetailActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains("指示灯快闪") }, 3000))
    }

    @Test
    fun aTutorialVideoPlaysFullScreenFromTheCloudsFile() {
        open(HelpCenterActivity::class.java).tap("last_menu_ib")
        assertEquals(VideoListActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains("一键开关使用说明") }, 3000))
        val videos = cloud.db().getAsJsonArray("videos")
        // The copy, with id 97, is added after the list has first shown, so only the pull-down can
        // bring it in.
        videos.add(videos[1].asJsonObject.deepCopy().apply { addProperty("id", "97") })
        host.pull("down")
        val list = host.find("rv_video_list") as RecyclerView
        // Three items after the reload means the list held two entries before the copy.
        assertTrue(host.until({ list.adapter!!.itemCount == 3 }, 3000))
        // Index 2 is the appended copy.
        videos.remove(2)
        host.tap("播放")
        // The screen text must carry the full-screen marker followed by the cloud's base URL and
        // the video's file path.
        assertTrue(host.screen(), host.screen().contains("[playing full screen] " + cloud.api.baseUrl() + "files/switch-install.mp4"))
    }

    @Test
    fun contactUsShowsTheCloudsValuesAndAboutUsTheVersion() {
        open(SystemSettingsActivity::class.java).tap("rl_about_us")
        assertEquals("1.1.15", (host.find("version_text") as TextView).text.toString())
        assertEquals("Copyright © 2024 智能管家 版权所有", (host.find("copyright_text") as TextView).text.toString())
        host.close()
        open(com.elrivia.zysmartbulter.ui.user.ContactUsActivity::class.java)
        // The phone number, service account name and hours are awaited, since they come from the
        // cloud.
        assertTrue(host.screen(), host.until({ host.screen().contains("400-820-8820") }, 3000))
        assertTrue(host.screen().contains("智能管家服务号") && host.screen().contains("周一至周五 9:00-18:00"))
    }

    @Test
    fun systemSettingsClearTheCacheAndOpenTheirPages() {
        // Uses the external cache when external storage is mounted, otherwise the internal one,
        // and writes there.
        val root = if (android.os.Environment.getExternalStorageState() == "mounted") app.externalCacheDir else app.cacheDir
        val cache = File(root, "image_manager_disk_cache").apply { mkdirs() }
        // 2048 bytes over 1024 gives the 2.00KB expected below.
        File(cache, "pic").writeBytes(ByteArray(2048))
        open(SystemSettingsActivity::class.java)
        assertEquals("2.00KB", (host.find("tv_cache_size") as TextView).text.toString())
        host.tap("rl_clear_cache").tap("确定")
        assertEquals("清除成功", toast())
        // Once the cache is cleared, the size text becomes 0.0B.
        assertTrue(host.until({ (host.find("tv_cache_size") as TextView).text.toString() == "0.0B" }, 3000))
        host.tap("notification_rl")
        // The notification row opens a screen outside the app; host.outside keeps that intent, and
        // its action must be the app notification settings action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, host.outside.last().action)
        host.tap("rl_privacy_policy")
        assertEquals(AgreementActivity::class.java, host.activity()!!.javaClass)
        assertTrue(host.screen(), host.until({ host.screen().contains("智能管家隐私政策") }, 3000))
    }

    /**
     * One Cloud serves every test in the class and is stopped only after the last one.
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
