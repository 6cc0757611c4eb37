/*
 * Tests scenes: a plain tap on the home scene icon runs a scene, and a long press opens scene
 * management with its menu. The menu leads to adding or renaming a scene, the timing list and the
 * execution records. The class shares one Cloud and nothing resets it between tests, so any later
 * test sees the scene and timing rows an earlier one added or changed. Results are checked on
 * screen through shows(), which also catches toasts that may already have disappeared, and in the
 * cloud's scenes, sceneTimings, sceneRecords and devices tables.
 */
package com.elrivia.zysmartbulter

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.alibaba.idst.nui.NativeNui
import com.elrivia.zysmartbulter.ui.scene.ExecuteRecordActivity
import com.elrivia.zysmartbulter.ui.scene.SceneActivity
import com.elrivia.zysmartbulter.ui.scene.SceneAddActivity
import com.elrivia.zysmartbulter.ui.scene.SceneTimingActivity
import com.elrivia.zysmartbulter.ui.scene.SceneTimingSetActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Scenes: run from the home scene icon, managed after a long press on it. */
@RunWith(RobolectricTestRunner::class)
class SceneTest {
    private val host = Host()

    @After
    fun close() = host.close()

    private fun home(): Host {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200)
        // Waits up to 8000 ms for the upgrade offer, then cancels it if it shows.
        if (host.until({ host.screen().contains("立即升级") }, 8000)) host.tap("取消")
        return host
    }

    /** Scene management, then an entry of its menu if given. */
    private fun scenes(entry: String? = null): Host {
        // The long press must open SceneActivity, and the first scene's note must appear before
        // any menu entry is tapped.
        home().longTap("iv_scene")
        assertEquals(SceneActivity::class.java, host.activity()!!.javaClass)
        shows("打开客厅灯和台灯")
        if (entry != null) host.tap("last_menu_ib").tap(entry)
        return host
    }

    /** Waits until the screen shows all texts (a toast counts once it was shown meanwhile). */
    private fun shows(vararg texts: String) {
        // Toast lines are gathered from every poll because a toast can be gone by the next one;
        // the screen is kept for the failure message.
        var toasts = ""
        var s = ""
        host.until({
            s = host.screen()
            toasts += s.lines().filter { it.startsWith("[toast]") }.joinToString()
            texts.all { s.contains(it) || toasts.contains(it) }
        }, 5000)
        // The result of until is not used; each text is asserted on its own against the last
        // screen or the gathered toasts.
        for (t in texts) assertTrue("$t not in\n$s$toasts", s.contains(t) || toasts.contains(t))
    }

    private fun state() = cloud.db()

    /**
     * A table the db lacks gives an empty list instead of null.
     */
    private fun table(name: String): List<JsonObject> = state().getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    private fun scene(name: String) = table("scenes").firstOrNull { it["name"].asString == name }

    /**
     * Maps each of the scene's node ids to its action value; if a node id repeats, associate keeps
     * its last action.
     */
    private fun actions(name: String) = scene(name)!!.getAsJsonArray("devices").associate { it.asJsonObject["nodeId"].asString to it.asJsonObject["action"].asInt }

    private fun node(id: String) = state().getAsJsonArray("devices").flatMap { it.asJsonObject.getAsJsonArray("nodes") }.first { it.asJsonObject["id"].asString == id }.asJsonObject

    /** The list row (a child of the list with this id) that shows text. */
    private fun row(list: String, text: String): View {
        val rows = host.find(list) as ViewGroup
        // Searches only the list's direct children and throws NoSuchElementException if no row
        // contains the text.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> texts(r).any { it.contains(text) } }
    }

    /**
     * Gathers the text of every TextView nested under the view, so a row matches even when its
     * name is split over lines, as in the add-device test.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachSceneHasATabWithItsDevicesAndNoteAndADeviceIsRemoved() {
        scenes()
        shows("回家模式", "离家模式", "客厅 吊灯", "设备名称：客厅开关", "主卧 台灯", "动作：开")
        host.tap("离家模式")
        shows("关闭全部灯和空调", "客厅 筒灯", "主卧 空调", "动作：关")
        // Removes the first row that contains that device name from the leaving-home scene.
        row("container_rc", "客厅 吊灯").findViewById<View>(R.id.button_tv).performClick()
        assertTrue(host.until({ !host.screen().contains("客厅 吊灯") }, 5000))
        shows("客厅 筒灯")
        // After the removal, the scene still holds nodes 3002, 3003 and 3004.
        assertEquals(setOf("3002", "3003", "3004"), actions("离家模式").keys)
    }

    @Test
    fun aSceneIsAddedAndRenamedButNotWithAnEmptyName() {
        scenes("添加场景")
        // Confirming with the name field empty is refused with a prompt.
        host.tap("btn_confirm")
        shows("请输入场景名称")
        host.type("input_et", "影院").tap("btn_confirm")
        // The typed name comes back with the mode suffix added, and the new scene is stored with
        // sort 3.
        shows("影院模式")
        assertEquals(3, scene("影院模式")!!["sort"].asInt)
        host.tap("影院模式")
        shows("暂无数据")
        host.tap("last_menu_ib").tap("修改场景")
        assertEquals("影院", (host.find("input_et") as TextView).text.toString())
        // Renaming replaces the name: the old one is gone from both the db and the screen.
        host.type("input_et", "观影").tap("btn_confirm")
        shows("观影模式")
        assertNull(scene("影院模式"))
        assertFalse(host.screen().contains("影院模式"))
    }

    @Test
    fun devicesAreAddedToASceneEachWithAnOnOrOffAction() {
        scenes()
        host.tap("add_fab")
        assertEquals(SceneAddActivity::class.java, host.activity()!!.javaClass)
        shows("客厅 吊灯", "来自张伟的分享")
        // A device that is already in the scene comes up with its box checked.
        assertTrue(row("container_rc", "客厅\n吊灯").findViewById<android.widget.CheckBox>(R.id.select_cb).isChecked)
        host.tap("筒灯")
        // Tapping the downlight adds it, and flipping the ceiling lamp's switch changes that
        // lamp's stored action, which gives the map below.
        row("container_rc", "客厅\n吊灯").findViewById<Switch>(R.id.switch_sb).performClick()
        host.tap("save_tv")
        assertTrue(host.until({ host.activity() is SceneActivity }, 5000))
        assertEquals(mapOf("3001" to 0, "3003" to 1, "3002" to 0), actions("回家模式"))
        shows("客厅 筒灯", "客厅 吊灯", "主卧 台灯")
    }

    @Test
    fun executingASceneSwitchesItsDevicesAndTellsTheAnswer() {
        // A plain tap on the icon offers the scenes to run; running one shows the answer and sets
        // node 3003 to 2.
        home().tap("iv_scene").tap("回家模式")
        shows("已执行场景“回家模式”")
        assertEquals(2, node("3003")["switchStatus"].asInt)

        // Second run: closes the app, grants RECORD_AUDIO and calls NativeNui.takeSpoken once to
        // drain older text, so only this run's spoken answer is matched.
        host.close()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        NativeNui.takeSpoken()
        home().tap("iv_scene").tap("离家模式")
        val spoken = mutableListOf<String>()
        // Spoken text is gathered over every poll until one line starts with the answer for the
        // leaving-home scene.
        assertTrue(host.until({ spoken.addAll(NativeNui.takeSpoken()); spoken.any { it.startsWith("已执行场景“离家模式”") } }, 5000))
        assertEquals(0, node("3004")["switchStatus"].asInt)
        // The assertion expects two records with status 1 created after the given threshold, one
        // for each scene run above.
        assertEquals(2, table("sceneRecords").count { it["status"].asInt == 1 && it["createAt"].asLong > 1740000000 })
    }

    @Test
    fun sceneTimingsAreSwitchedButAPastOneShotIsNot() {
        scenes("定时列表")
        assertEquals(SceneTimingSetActivity::class.java, host.activity()!!.javaClass)
        shows("18:30:00", "周一周二周三周四周五", "执行回家模式", "2025-01-02", "执行离家模式")
        // Switching off the first timing must show up as isWorking 0 in the cloud.
        row("recycler_rv", "18:30:00").findViewById<Switch>(R.id.switch_sb).performClick()
        assertTrue(host.until({ table("sceneTimings")[0]["isWorking"].asInt == 0 }, 5000))
        // Switching on the one-shot timing whose time has passed is refused: a toast shows, the
        // switch stays off and the db keeps 0.
        row("recycler_rv", "2025-01-02").findViewById<Switch>(R.id.switch_sb).performClick()
        shows("任务已失效")
        assertFalse(row("recycler_rv", "2025-01-02").findViewById<Switch>(R.id.switch_sb).isChecked)
        assertEquals(0, table("sceneTimings")[1]["isWorking"].asInt)
    }

    @Test
    fun aSceneTimingIsAddedEditedAndDeleted() {
        scenes("定时列表")
        host.tap("add_fab")
        assertEquals(SceneTimingActivity::class.java, host.activity()!!.javaClass)
        host.tap("保存")
        // Saving with no scene chosen is refused with a prompt.
        shows("请选择场景模式")
        host.tap("场景模式").tap("离家模式").tap("确定")
        host.tap("重复").tap("周六").tap("确定")
        // Touching the hour wheel changes the time; the saved time is then read from the db rather
        // than worked out here.
        host.touchAt("hour_pick_wv", 34f)
        host.tap("保存")
        shows("保存成功")
        val t = table("sceneTimings").last()
        // The new timing is stored with sceneId 62 for the leaving-home scene and with the repeat
        // value 32 for Saturday alone.
        assertEquals(62, t["sceneId"].asInt)
        assertEquals(32, t["taskRepeat"].asInt)
        val time = t["taskTime"].asString
        assertTrue(host.until({ host.activity() is SceneTimingSetActivity }, 5000))
        shows(time, "周六")

        // Tapping the Saturday row opens it for editing; changing the minute must keep the same id
        // and store a different time.
        host.tap("周六").touchAt("minute_pick_wv", 34f).tap("保存")
        shows("保存成功")
        assertEquals(t["id"].asLong, table("sceneTimings").last()["id"].asLong)
        val edited = table("sceneTimings").last()["taskTime"].asString
        assertTrue(edited != time)

        assertTrue(host.until({ host.activity() is SceneTimingSetActivity }, 5000))
        // Opening the row again and removing it must delete that id from sceneTimings.
        host.tap("周六").tap("remove_btn")
        shows("删除成功")
        assertTrue(table("sceneTimings").none { it["id"].asLong == t["id"].asLong })
    }

    @Test
    fun executionRecordsShowManualAndTimedRunsAndAreCleared() {
        scenes("执行记录")
        assertEquals(ExecuteRecordActivity::class.java, host.activity()!!.javaClass)
        shows("离家模式", "已提交执行", "回家模式", "定时执行", "执行时间：")
        // Clearing the records empties the list on screen and the cloud's sceneRecords table.
        host.tap("全部已读")
        shows("暂无数据")
        assertTrue(table("sceneRecords").isEmpty())
    }

    /**
     * One cloud serves every scene test and is stopped after the last one.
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
