/*
 * Robolectric tests that drive the account screens through a Host and check the outcomes against a
 * Cloud shared by the class. Each test resets the cloud, logs in through it, opens a screen, taps
 * and types by view id or by visible text, and waits with host.until. It then checks the top
 * activity, the toasts and the user saved in MMKVUtil. host.screen() is passed as the assertion
 * message, so a failure shows what was on screen.
 */
package com.elrivia.zysmartbulter

import android.content.Intent
import android.widget.TextView
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.ui.user.account.AccountAndSecurityActivity
import com.elrivia.zysmartbulter.ui.user.account.BindNewPhoneActivity
import com.elrivia.zysmartbulter.ui.user.account.ChangePasswordActivity
import com.elrivia.zysmartbulter.ui.user.account.ChangePasswordByOldPasswordActivity
import com.elrivia.zysmartbulter.ui.user.account.ChangePasswordMenuActivity
import com.elrivia.zysmartbulter.ui.user.account.UserInfoActivity
import com.elrivia.zysmartbulter.ui.user.account.remove.RemoveAccountStatusDisplayActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.luck.picture.lib.basic.PictureSelector
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Profile and account security: user info, password and phone changes, WeChat binding, removal. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val host = Host()

    /**
     * Each test starts from the cloud's reset state, not from what earlier tests changed.
     */
    @Before
    fun seed() = cloud.reset()

    /**
     * Closes what the host opened, so the next test starts with no activity.
     */
    @After
    fun close() = host.close()

    private fun top(): Class<*>? = host.activity()?.javaClass

    /**
     * Waits up to 8000 ms; the caller must assert the result.
     */
    private fun reaches(screen: Class<*>) = host.until({ top() == screen }, 8000)

    /** Logged in as phone, the account and security screen as the settings open it. */
    private fun openAccount(phone: String, password: String): Host {
        cloud.logIn(phone, password)
        val app = RuntimeEnvironment.getApplication()
        // The screen is opened directly with its own intent, not by navigating from the main page.
        return host.open(AccountAndSecurityActivity::class.java, Intent(app, AccountAndSecurityActivity::class.java)).settle(300)
    }

    /** Taps the "get code" view and waits for its countdown, which starts once the code is sent. */
    private fun sendCode(button: String, phone: String): String {
        host.tap(button)
        assertTrue(host.screen(), host.until({ (host.find(button) as TextView).text.contains("秒") }, 5000))
        // The code comes from the cloud's record for phone, so the test never needs a real SMS.
        return cloud.api.lastCode(phone)
    }

    private fun logInAgain(phone: String, password: String) {
        // A password or phone change ends the session: the login screen must show and the stored
        // token must be gone.
        assertTrue(host.screen(), reaches(LoginActivity::class.java))
        assertNull(TokenUtil.getToken())
        host.tap("cb_agreement").type("et_phone", phone).type("et_password", password).tap("btn_login")
        // Reaching MainActivity with the new credentials proves the server accepted the change.
        assertTrue(host.screen(), reaches(MainActivity::class.java))
    }

    @Test
    fun editedProfileShowsInTheUserCentre() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13300133001", "Abc123456")
        // back_ib and then cl_user_info lead from the launched screen to the profile, which the
        // next line checks.
        host.launch().settle(2200).tap("back_ib").tap("cl_user_info")
        assertEquals(UserInfoActivity::class.java, top())
        // The field is found by its current text 李强; the gender wheel is touched at 60 and
        // confirmed, and sex F is expected below.
        host.type("李强", "李小强").tap("cl_gender").touchAt("wv_sex", 60f).tap("tv_confirm")
        // Only the year wheel is turned, 1990 to 1991, so the saved date is expected to be
        // 1991-07-21.
        host.tap("cl_birthday").turn("1990", "1991").tap("确定")
        // One pick is queued for each avatar tap, and the permission asked on the first tap is
        // granted; an empty PENDING_PICKS afterwards shows both taps used their pick.
        host.pick("a.png").tap("cl_head_icon").permit(true).pick("avatar.png").tap("cl_head_icon")
        assertTrue(PictureSelector.PENDING_PICKS.isEmpty())
        host.tap("btn_save")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
        val name = host.find("tv_nick_name") as TextView
        assertTrue(host.screen(), host.until({ name.text.toString() == "李小强" }, 5000))
        val user = MMKVUtil.getUserInfo()!!
        assertEquals("F", user.sex)
        assertEquals("1991-07-21", user.birthDate)
        // A newly uploaded avatar gets a path containing /files/upload-, unlike the seeded
        // avatar-1001.png kept in the next test.
        assertTrue(user.filePath.filePath, user.filePath.filePath.contains("/files/upload-"))
    }

    @Test
    fun onlyTheNicknameChangedKeepsTheAvatar() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        host.launch().settle(2200).tap("back_ib").tap("cl_user_info").type("林晓", "林小晓").tap("btn_save")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
        val name = host.find("tv_nick_name") as TextView
        assertTrue(host.screen(), host.until({ name.text.toString() == "林小晓" }, 5000))
        // Saving without a new pick keeps the seeded avatar file.
        assertTrue(MMKVUtil.getUserInfo()!!.filePath.filePath.endsWith("/files/avatar-1001.png"))
    }

    @Test
    fun passwordChangedWithTheOldOneLogsInAnew() {
        openAccount("13900139000", "Qwe123456").tap("layout_change_password").tap("rl_by_old_password")
        // The repeated new password differs by its last character, so the first attempt must be
        // refused with the mismatch toast.
        host.type("et_old_password", "Qwe123456").type("et_new_password", "New123456").type("et_new_password2", "New12345")
        host.tap("tv_btn_complete")
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast())
        host.type("et_old_password", "Wrong1234").type("et_new_password2", "New123456").tap("tv_btn_complete").settle(1000)
        // With a wrong old password the app stays on this screen and nothing changes.
        assertEquals(ChangePasswordByOldPasswordActivity::class.java, top())
        host.type("et_old_password", "Qwe123456").tap("tv_btn_complete")
        logInAgain("13900139000", "New123456")
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("密码已修改，请重新登录"))
    }

    @Test
    fun passwordChangedBySmsLogsInAnew() {
        openAccount("13300133000", "Abc123456").tap("layout_change_password").tap("rl_by_verify_code")
        // The SMS code confirms the current phone before the new-password screen opens.
        host.type("et", sendCode("tv_get_verification_code", "13300133000")).tap("btn_next_step")
        assertTrue(host.screen(), reaches(ChangePasswordActivity::class.java))
        host.type("et_new_password", "Sms123456").type("et_new_password2", "Sms123456").tap("tv_btn_complete")
        logInAgain("13300133000", "Sms123456")
    }

    @Test
    fun theNewPhoneLogsInAfterTheChange() {
        openAccount("13300133001", "Abc123456").tap("layout_change_phone")
        host.type("et", sendCode("tv_get_verification_code", "13300133001")).tap("btn_next_step")
        assertTrue(host.screen(), reaches(BindNewPhoneActivity::class.java))
        // 13800138000 is already an account in the cloud, so asking for a code for it must be
        // refused.
        host.type("et_phone", "13800138000").tap("tv_get_ver_code")
        assertTrue(host.until({ ShadowToast.getTextOfLatestToast() == "该手机号已注册" }, 5000))
        host.type("et_phone", "13300133009")
        host.type("et_ver_code", sendCode("tv_get_ver_code", "13300133009")).tap("btn_confirm")
        // The password stays the same; only the login phone changes.
        logInAgain("13300133009", "Abc123456")
    }

    @Test
    fun weChatIsUnboundAfterConfirmingAndBindingNeedsTheApp() {
        openAccount("13800138000", "Abc123456")
        val label = host.find("tv_wechat_status") as TextView
        // The binding status arrives asynchronously, so the test waits for it.
        assertTrue(host.until({ label.text.toString() == "已绑定" }, 5000))
        host.tap("layout_wechat").tap("确定")
        assertTrue(host.until({ label.text.toString() == "未绑定" }, 5000))
        // Reopening the screen shows the unbinding came back from the server, not only from the
        // label.
        host.close()
        openAccount("13800138000", "Abc123456").tap("layout_wechat")
        // The test expects binding to stop at the not-installed toast and the status to stay
        // unbound.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals("未绑定", (host.find("tv_wechat_status") as TextView).text.toString())
    }

    @Test
    fun aRemovalRequestIsSubmittedThenShownUnderReview() {
        openAccount("13800138000", "Abc123456").tap("layout_remove_account")
        host.until({ host.find("tv_btn_remove_account") != null }, 5000)
        host.tap("tv_btn_remove_account").tap("rb_3").tap("submit_button")
        // Submitting rb_3 with no written reason is refused with a toast.
        assertEquals("请填写注销原因", ShadowToast.getTextOfLatestToast())
        host.type("reason_input", "换了别的品牌").tap("submit_button").tap("tv_btn_continue")
        host.type("et_ver_code", sendCode("tv_get_ver_code", "13800138000")).tap("btn_confirm")
        assertTrue(host.until({ host.screen().contains("申请已提交") }, 5000))
        // Opening removal again now leads to the status screen, which shows the review state and
        // the reason typed above.
        host.back().tap("layout_remove_account")
        assertTrue(host.screen(), host.until({ top() == RemoveAccountStatusDisplayActivity::class.java }, 5000))
        assertTrue(host.screen(), host.screen().contains("审核中") && host.screen().contains("换了别的品牌"))
    }

    @Test
    fun anAccountWithoutPasswordCannotChangeItByTheOldOne() {
        openAccount("13800138000", "Abc123456")
        // Only the locally stored login is changed; the menu must read it, refuse with a toast and
        // stay on ChangePasswordMenuActivity.
        MMKVUtil.saveLoginInfo(MMKVUtil.getLoginInfo()!!.apply { setPassword = false })
        host.tap("layout_change_password").tap("rl_by_old_password")
        assertEquals("您还未设置密码，请使用验证码登录", ShadowToast.getTextOfLatestToast())
        assertEquals(ChangePasswordMenuActivity::class.java, top())
    }

    companion object {
        /**
         * One cloud serves the whole class: it starts before the first test, each test resets it
         * in seed, and it stops after the last test.
         */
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
