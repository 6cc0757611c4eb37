/*
 * Covers the device list, sharing devices with a second account, the sent and received tabs of the
 * share screen, and master/slave binding. It drives them through Host against one Cloud per class.
 * Each case resets the cloud and logs in as LIN, so the seeded devices and shares are the same at
 * every start. Results are checked twice: on screen through expect, and in the cloud through get,
 * which calls the API with the token the app currently holds. Switching accounts mid-test goes
 * through cloud.logIn, after which get reads as the new account.
 */
package com.elrivia.zysmartbulter

import android.content.Intent
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.ui.device.bound.ControlBoundActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.manage.DeviceListActivity
import com.elrivia.zysmartbulter.ui.device.share.DeviceShareActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.google.gson.JsonElement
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

/** Device management, sharing with another account, managing shares, and master/slave binding. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val host = Host()

    @Before
    fun logIn() {
        // each case starts from the seed
        cloud.reset()
        // The reset comes before the login so that the session and the opened screens see the
        // seeded data.
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn(LIN, "Abc123456")
    }

    @After
    fun close() = host.close()

    /**
     * Each pair becomes a string extra. A null value is still put, so the activity receives the
     * key mapped to null. Unlike the settings tests, no settle follows.
     */
    private fun open(cls: Class<out android.app.Activity>, vararg extras: Pair<String, String?>): Host {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return host.open(cls, intent)
    }

    /**
     * Keeps the last screen text read by expect, so that a failed wait reports what was last
     * shown.
     */
    private var seen = ""

    /** Waits until the text shows (toasts count once, when they come). */
    private fun expect(text: String) = assertTrue(seen, host.until({ seen = host.screen(); seen.contains(text) }, 5000))

    /** What the logged-in account reads at the stand-in, as the app asks for it. */
    private fun get(path: String): JsonElement {
        // Sends the token from TokenUtil, so the answer is what the current session may see. Only
        // the data field of the JSON reply is returned.
        val req = okhttp3.Request.Builder().url(cloud.api.baseUrl() + path)
            .header("Authorization", "Bearer " + TokenUtil.getToken()).build()
        // use closes the response after the body is read, even when parsing throws. A reply with
        // no body fails at the !! check.
        okhttp3.OkHttpClient().newCall(req).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.get("data")
        }
    }

    /** As MessageFragment opens it for a share invitation. */
    private fun fromMessage() = host.open(DeviceShareActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DeviceShareActivity::class.java).putExtra("fromMessage", true))

    private fun shareFirstDevice(account: String) {
        // Doesn't wait for the outcome; callers follow it with expect.
        host.tap("iv_config").tap("分享设备").type("et_user_account", account).tap("btn_confirm")
    }

    @Test
    fun managementShowsOwnAndSharedDevicesAndATapOpensControl() {
        // Own devices are listed first. The device shared by 张伟 appears only on the 他人分享 tab,
        // labelled with its sharer, and tapping it opens multi-room control.
        open(DeviceListActivity::class.java)
        expect("卧室空调插座")
        assertFalse(host.screen().contains("书房开关"))
        host.tap("他人分享")
        expect("书房开关来自张伟的分享")
        host.tap("书房开关")
        assertEquals(MultiRoomControlActivity::class.java, host.activity()!!.javaClass)
    }

    @Test
    fun deletingAfterConfirmRemovesTheDeviceAndReloads() {
        open(DeviceListActivity::class.java)
        expect("客厅开关")
        // Cancelling leaves the device, and this is checked at once without waiting.
        host.tap("iv_config").tap("删除设备").tap("取消")
        assertTrue(host.screen().contains("客厅开关"))
        host.tap("iv_config").tap("删除设备").tap("确定")
        assertTrue(host.screen(), host.until({ !host.screen().contains("客厅开关") }, 5000))
        expect("卧室插座")
        // After confirming, the deleted device's detail comes back as JSON null from the cloud.
        assertTrue(get("api/device/detail?deviceId=2001").isJsonNull)
        // on 他人分享 the menu is the shown page's: a received device offers delete alone
        host.tap("他人分享")
        expect("书房开关来自张伟的分享")
        host.tap("iv_config")
        assertFalse(host.screen().contains("分享设备"))
        host.tap("删除设备").tap("确定")
        assertTrue(host.screen(), host.until({ !host.screen().contains("书房开关") }, 5000))
        // Deleting a received device drops it only from this account; device 2002 itself still has
        // details.
        assertFalse(get("api/device/detail?deviceId=2002").isJsonNull)
    }

    @Test
    fun sharingReachesTheOtherAccountAsAShareAndAMessage() {
        open(DeviceListActivity::class.java)
        expect("客厅开关")
        shareFirstDevice(ZHANG)
        // The toast appears in the screen text with a [toast] prefix.
        expect("[toast] success")
        cloud.logIn(ZHANG, "Qwe123456")
        // The newest system message for ZHANG must be of newsType 1 and name the sharer and the
        // device.
        val news = get("api/news/system/list?current=1&size=10").asJsonObject["records"].asJsonArray[0].asJsonObject
        assertEquals(1, news["newsType"].asInt)
        assertEquals("林晓向您共享了“客厅开关”", news["newsSketch"].asString)
        val share = get("api/device/shared/list?type=1").asJsonArray.single().asJsonObject
        assertEquals("客厅开关", share["deviceName"].asString)
        // State 0 here, against state 1 after acceptance in the receiver test, marks a share not
        // yet accepted.
        assertEquals(0, share["state"].asInt)
    }

    @Test
    fun sharingRefusesAnEmptyOwnOrUnknownAccount() {
        // Three refusals in turn: no account, LIN sharing with itself, and an unregistered number.
        // btn_cancel closes the dialog after the first refusal.
        open(DeviceListActivity::class.java)
        expect("客厅开关")
        host.tap("iv_config").tap("分享设备").tap("btn_confirm")
        expect("请输入对方账号")
        host.tap("btn_cancel")
        shareFirstDevice(LIN)
        expect("不能分享给自己")
        shareFirstDevice("13600000000")
        expect("账号不存在")
        // type=0 lists what this account has shared out, and it must still be empty.
        assertEquals(0, get("api/device/shared/list?type=0").asJsonArray.size())
    }

    @Test
    fun shareAllSharesTheChosenDevicesAtOnce() {
        open(DeviceListActivity::class.java)
        expect("车库充电插座")
        host.tap("全部分享")
        // Batch mode starts with all four devices ticked. Tapping select_all_cb and then two
        // devices leaves 2/4.
        expect("4/4")
        host.tap("select_all_cb").tap("卧室插座").tap("车库充电插座")
        expect("2/4")
        host.tap("control_btn").type("et_user_account", ZHANG).tap("btn_confirm")
        // Waits for the 全部分享 label to show again before reading the cloud.
        expect("全部分享")
        val names = get("api/device/shared/list?type=0").asJsonArray.map { it.asJsonObject["deviceName"].asString }
        // Exactly the two chosen devices have been shared, in this order.
        assertEquals(listOf("卧室插座", "车库充电插座"), names)
    }

    @Test
    fun theReceiverAcceptsFromTheMessageThenControlsAndRemoves() {
        open(DeviceListActivity::class.java)
        expect("车库充电插座")
        // Of the four ticked devices, 客厅开关 and 卧室插座 are unticked, so the other two are shared.
        host.tap("全部分享").tap("select_all_cb").tap("客厅开关").tap("卧室插座")
        host.tap("control_btn").type("et_user_account", ZHANG).tap("btn_confirm")
        expect("全部分享")
        host.close()
        cloud.logIn(ZHANG, "Qwe123456")
        fromMessage()
        // Opened as from a message, the screen must show the shares received from 林晓 and the 全部接受
        // batch button.
        expect("来自林晓的分享")
        expect("全部接受")
        host.tap("未确认")
        // After 未确认 is tapped, the entry reads 已同意 and its device can be opened for control.
        expect("已同意")
        host.tap("客厅开关")
        assertEquals(MultiRoomControlActivity::class.java, host.activity()!!.javaClass)
        host.back()
        // A long press on 卧室插座 and a confirm remove that share. One share is left, in state 1, and
        // 客厅开关 is among ZHANG's shared devices.
        host.longTap("卧室插座").tap("确定")
        assertTrue(host.screen(), host.until({ !host.screen().contains("卧室插座") }, 5000))
        val left = get("api/device/shared/list?type=1").asJsonArray
        assertEquals(1, left.size())
        assertEquals(1, left[0].asJsonObject["state"].asInt)
        assertTrue(get("api/device/page?share=1").asJsonObject["records"].toString().contains("客厅开关"))
    }

    @Test
    fun theOpeningTabFollowsFromMessageAndBatchesActOnTheirTab() {
        open(DeviceListActivity::class.java)
        expect("车库充电插座")
        // With no selection changes, 全部分享 shares all four devices.
        host.tap("全部分享").tap("control_btn").type("et_user_account", ZHANG).tap("btn_confirm")
        expect("全部分享")
        host.close()
        open(DeviceShareActivity::class.java)
        expect("已分享给：张伟")
        expect("全部取消")
        host.tap("取消分享")
        expect("[toast] success")
        // Cancelling one share from the sent tab leaves 3 of the 4.
        assertEquals(3, get("api/device/shared/list?type=0").asJsonArray.size())
        host.close()
        cloud.logIn(ZHANG, "Qwe123456")
        fromMessage()
        expect("来自林晓的分享")
        host.tap("全部接受")
        // On the received tab, batch mode starts with all three received shares selected.
        expect("3/3")
        host.tap("同意")
        // Splitting on 已同意 gives four parts when the text occurs three times, once per accepted
        // share.
        assertTrue(host.screen(), host.until({ host.screen().split("已同意").size == 4 }, 5000))
        assertTrue(get("api/device/shared/list?type=1").asJsonArray.all { it.asJsonObject["state"].asInt == 1 })
        cloud.logIn(LIN, "Abc123456")
        host.close()
        open(DeviceShareActivity::class.java)
        expect("已分享给：张伟")
        // Back as LIN, every remaining share is cancelled at once. The empty list shows 暂无数据 and
        // the cloud lists none.
        host.tap("全部取消").tap("control_btn")
        expect("暂无数据")
        assertEquals(0, get("api/device/shared/list?type=0").asJsonArray.size())
    }

    @Test
    fun bindingPicksASlaveAndSubmitsThenClearingUnbinds() {
        // Master 3001 with no slave; the null slaveId is passed as an extra mapped to null.
        open(ControlBoundActivity::class.java, "masterId" to "3001", "slaveId" to null)
        expect("吊灯")
        host.tap("slave_iv")
        expect("筒灯")
        host.tap("筒灯")
        expect("客厅 筒灯")
        host.tap("提交")
        // A successful submit is judged by the screen closing within 5 s.
        assertTrue(host.until({ host.activity() == null }, 5000))
        // size=100 lets one page cover the nodes, and associateBy keys them by id.
        val nodes = get("api/device/recently/used/node/page?current=1&size=100").asJsonObject["records"].asJsonArray
            .associateBy { it.asJsonObject["id"].asString }
        // The master now points at 3002 through controlBoundId, and 3002 isn't marked as a master.
        assertEquals("3002", nodes["3001"]!!.asJsonObject["controlBoundId"].asString)
        assertFalse(nodes["3002"]!!.asJsonObject["isControlMaster"].asBoolean)

        // Reopening with slaveId 3002 shows the current binding; clearing the slave and submitting
        // removes every controlBoundId.
        open(ControlBoundActivity::class.java, "masterId" to "3001", "slaveId" to "3002")
        expect("客厅 筒灯")
        host.tap("clear_slave_btn").tap("提交")
        assertTrue(host.until({ host.activity() == null }, 5000))
        val after = get("api/device/recently/used/node/page?current=1&size=100").toString()
        assertFalse(after, after.contains("controlBoundId"))
    }

    @Test
    fun submittingWithAMasterNotAmongTheBoundDevicesBindsNothing() {
        // 9999 is a master id that isn't among the nodes. settle(1000) gives the screen time to
        // load before the first tap.
        open(ControlBoundActivity::class.java, "masterId" to "9999", "slaveId" to null).settle(1000)
        host.tap("slave_iv")
        expect("筒灯")
        host.tap("筒灯").tap("提交")
        // The screen stays open after the submit, and no controlBoundId is written.
        assertTrue(host.activity() is ControlBoundActivity)
        val nodes = get("api/device/recently/used/node/page?current=1&size=100").toString()
        assertFalse(nodes, nodes.contains("controlBoundId"))
    }

    companion object {
        /**
         * LIN is the account each case logs in as. ZHANG is the second account that shares are
         * sent to.
         */
        const val LIN = "13800138000"
        const val ZHANG = "13900139000"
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
