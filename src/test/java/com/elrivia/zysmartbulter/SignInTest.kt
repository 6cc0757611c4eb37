/*
 * Exercises password and SMS login, registration, password reset, session expiry and third-party
 * login, starting from LoginActivity and the screens it leads to. No @Before logs in, so a test is
 * signed in only if it calls cloud.logIn itself. Success is judged by which activity ends up on
 * top and by the token and login info kept in TokenUtil and MMKVUtil. Verification codes are read
 * back from the cloud's API once the countdown starts, so tests type the code actually issued.
 * This class never calls cloud.reset.
 */
package com.elrivia.zysmartbulter

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.module.http.error.ThirdPartyData
import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.ui.user.login.BindPhoneActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.ui.user.login.RegisterActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Sign-in: password and SMS login, register, reset, an expired session, third-party login. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val host = Host()

    @After
    fun close() = host.close()

    private fun openLogin(): Host {
        val app = RuntimeEnvironment.getApplication()
        return host.open(LoginActivity::class.java, Intent(app, LoginActivity::class.java))
    }

    /**
     * Class of the top activity, or null when none is open.
     */
    private fun top(): Class<*>? = host.activity()?.javaClass

    /**
     * Allows 8 s for the given screen to reach the top, longer than the other waits in this class.
     */
    private fun reaches(screen: Class<*>) = host.until({ top() == screen }, 8000)

    /**
     * Compares only the latest toast, so an earlier toast with the same text doesn't count once
     * another has replaced it.
     */
    private fun toast(text: String) = host.until({ ShadowToast.getTextOfLatestToast() == text }, 5000)

    /** Taps "get code" for the phone and waits for the countdown, which starts once the code is sent. */
    private fun sendCode(phone: String): String {
        host.type("et_phone", phone).tap("tv_get_ver_code")
        val button = host.find("tv_get_ver_code") as TextView
        // A timeout here fails with the screen text, and the code is never read.
        assertTrue(host.screen(), host.until({ button.text.contains("秒") }, 5000))
        // lastCode gives the code the cloud issued for this phone, and null when none was sent.
        return cloud.api.lastCode(phone)
    }

    private fun logIn(phone: String, password: String) {
        // Doesn't wait; callers check a toast or the top screen afterwards.
        host.type("et_phone", phone).type("et_password", password).tap("btn_login")
    }

    @Test
    fun passwordLoginNeedsTheAgreementAndStoresTheSession() {
        // Without cb_agreement ticked, login is refused by a toast read at once. A wrong password
        // leaves no token, and the right one reaches MainActivity with matching login info and
        // token.
        openLogin()
        logIn("13800138000", "Abc123456")
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        host.tap("cb_agreement")
        logIn("13800138000", "Abc999999")
        assertTrue(toast("账号或密码错误"))
        assertNull(TokenUtil.getToken())
        logIn("13800138000", "Abc123456")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
        assertEquals("13800138000", MMKVUtil.getLoginInfo()!!.userMobile)
        assertEquals(MMKVUtil.getLoginInfo()!!.access_token, TokenUtil.getToken())
    }

    @Test
    fun smsLoginTakesTheCodeSentToThePhone() {
        openLogin().tap("验证码登录").tap("cb_agreement")
        val code = sendCode("13800138000")
        // Chooses a code that can't be the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        host.type("et_ver_code", if (code == "000000") "111111" else "000000").tap("btn_login")
        assertTrue(toast("验证码错误或已过期"))
        host.type("et_ver_code", code).tap("btn_login")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
    }

    @Test
    fun aRegisteredAccountCanLogIn() {
        // A new phone is registered with a code and password. The app returns to Login, where the
        // agreement must be ticked again before the new account can log in.
        openLogin().tap("注册账号")
        assertEquals(RegisterActivity::class.java, top())
        val code = sendCode("13700137000")
        host.type("et_ver_code", code).type("et_password", "Pass1234").tap("cb_agreement").tap("btn_register")
        assertTrue(host.screen(), reaches(LoginActivity::class.java))
        host.tap("cb_agreement")
        logIn("13700137000", "Pass1234")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
    }

    @Test
    fun aResetPasswordReplacesTheOldOne() {
        openLogin().tap("忘记密码")
        val code = sendCode("13900139000")
        // Reset goes back to Login. The old password Qwe123456 is then refused and the new one
        // logs in.
        host.type("et_ver_code", code).type("et_password", "New123456").tap("btn_confirm")
        assertTrue(host.screen(), reaches(LoginActivity::class.java))
        host.tap("cb_agreement")
        logIn("13900139000", "Qwe123456")
        assertTrue(toast("账号或密码错误"))
        logIn("13900139000", "New123456")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
    }

    @Test
    fun anExpiredSessionClearsTheTokenAndLeavesOnlyLogin() {
        MMKVUtil.saveFirstTimeUseApp(false)
        cloud.logIn("13800138000", "Abc123456")
        // Logged in before launch, the app is on MainActivity after a 2200 ms settle. Expiring the
        // sessions makes the message_mv tap go to Login with the token cleared.
        host.launch().settle(2200)
        assertEquals(MainActivity::class.java, top())
        cloud.api.expireSessions()
        host.tap("message_mv")
        assertTrue(host.screen(), reaches(LoginActivity::class.java))
        assertNull(TokenUtil.getToken())
        // each refused request opens Login; nothing else is left under them
        while (host.activity() != null) {
            assertEquals(LoginActivity::class.java, top())
            host.back()
        }
    }

    @Test
    fun weChatQqAndAlipayAreNotInstalledHere() {
        // The first tap shows only the agreement toast. After ticking it, iv_wechat reports that
        // WeChat isn't installed.
        openLogin().tap("iv_wechat")
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        host.tap("cb_agreement").tap("iv_wechat")
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast())
        // The QQ and Alipay taps change neither the latest toast nor the top screen, and open no
        // dialog.
        host.tap("iv_qq").tap("iv_alipay").settle(500)
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java, top())
        assertNull(host.topDialog())
    }

    @Test
    fun bindPhoneBindsTheWeChatAccountAndLoginLogsIn() {
        val login = openLogin().activity() as LoginActivity
        // Type 3, the openid and the nickname are passed straight to BindPhoneActivity.bind, with
        // login's TO_BIND_THIRD_PARTY as the request.
        val data = ThirdPartyData().apply { openid = "oWX-zhang-0002"; type = 3; nickName = "张伟" }
        BindPhoneActivity.bind(login, data, login.TO_BIND_THIRD_PARTY)
        assertTrue(reaches(BindPhoneActivity::class.java))
        val code = sendCode("13900139000")
        host.type("et_ver_code", code).tap("btn_confirm")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
        assertEquals("13900139000", MMKVUtil.getLoginInfo()!!.userMobile)
    }

    /** Alipay's auth code meets no bound account (answer 14): bind a phone, then the openid logs in. */
    @Test
    fun anUnboundAlipayAccountIsBoundThenLogsIn() {
        val login = openLogin().tap("cb_agreement").activity() as LoginActivity
        // Calls onResult directly with 9000 and a bundle holding auth_code, as the Alipay result
        // handler receives them.
        login.onResult(9000, "", Bundle().apply { putString("auth_code", "auth-77") })
        assertTrue(host.screen(), reaches(BindPhoneActivity::class.java))
        val code = sendCode("13600136000")
        host.type("et_ver_code", code).tap("btn_confirm")
        assertTrue(host.screen(), reaches(MainActivity::class.java))
        assertEquals("13600136000", MMKVUtil.getLoginInfo()!!.userMobile)
    }

    @Test
    fun malformedFieldsAreRefusedBeforeAnyRequest() {
        openLogin().tap("cb_agreement")
        // Each malformed field is refused by a toast read at once: a ten-digit phone, an
        // eight-digit password of only digits, and a five-digit code.
        logIn("1380013800", "Abc123456")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        logIn("13800138000", "12345678")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        host.tap("验证码登录").type("et_phone", "13800138000").type("et_ver_code", "12345").tap("btn_login")
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast())
        // After 500 ms, Login is still on top and no token is held.
        host.settle(500)
        assertEquals(LoginActivity::class.java, top())
        assertNull(TokenUtil.getToken())
    }

    @Test
    fun codesGoOnlyToPhonesThatFitThePurpose() {
        // Registration refuses an already registered phone.
        openLogin().tap("注册账号").type("et_phone", "13800138000").tap("tv_get_ver_code")
        assertTrue(toast("该手机号已注册"))
        // back() returns to Login, and reset refuses a phone that isn't registered.
        host.back().tap("忘记密码").type("et_phone", "13500135000").tap("tv_get_ver_code")
        assertTrue(toast("该手机号未注册"))
        // The button keeps its 获取验证码 text, so no countdown started, and the cloud has no code for
        // that phone.
        assertEquals("获取验证码", (host.find("tv_get_ver_code") as TextView).text.toString())
        assertNull(cloud.api.lastCode("13500135000"))
    }

    companion object {
        /**
         * One Cloud serves every test in the class and is stopped after the last one.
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
