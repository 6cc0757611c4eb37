/*
 * Runs the login screen: phone with SMS code or password, plus QQ, WeChat and Alipay
 * authorization, each of which ends in mViewModel.loginByThirdParty. Results come back as
 * view-model LiveData observed in initData. loginResult stores the session and opens MainActivity.
 * smsLoginResult starts the countdown. thirdPartyNotBindResult routes the user to
 * BindPhoneActivity. WeChat tokens arrive on the LiveDataBus channel "wechat_login_result", QQ
 * responses reach qqListener via onActivityResult, and Alipay codes reach onResult. The not-bound
 * codes 12 and 13 read wechatTokenBean and qqBean, so the matching WeChat or QQ flow must have
 * filled that field first.
 */
package com.elrivia.zysmartbulter.ui.user.login

import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alipay.sdk.auth.OpenAuthTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.common.log
import com.elrivia.zysmartbulter.databinding.ActivityLoginBinding
import com.elrivia.zysmartbulter.module.base.BaseAccountActivity
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.module.http.error.QQLoginBean
import com.elrivia.zysmartbulter.module.http.error.ThirdPartyData
import com.elrivia.zysmartbulter.module.util.LiveDataBus
import com.elrivia.zysmartbulter.net.thirdpartybean.WeChatTokenBean
import com.elrivia.zysmartbulter.ui.main.MainActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import com.elrivia.zysmartbulter.vm.account.AccountViewModel
import java.lang.ref.WeakReference

class LoginActivity : BaseAccountActivity<ActivityLoginBinding, AccountViewModel>(),
    OpenAuthTask.Callback {
    /**
     * Parsed from the QQ login response and read again when not-bound code 13 arrives, both for
     * the profile request and for the openid sent to binding.
     */
    var qqBean: QQLoginBean? = null
    /**
     * Filled from the LiveDataBus WeChat result; its openid and access_token are reused by the
     * code 12 branch.
     */
    private var wechatTokenBean: WeChatTokenBean? = null
    /**
     * Kept as a field because onActivityResult hands it to Tencent.onActivityResultData; it stays
     * null until the QQ button is tapped without a valid session.
     */
    private var qqListener: IUiListener? = null
    /**
     * Countdown bound to the get-code text view, built on first use and started only when
     * smsLoginResult emits.
     */
    private val counter by lazy {
        createCommonTvTimeCounter(mBinding.tvGetVerCode)
    }
    private val mTencent by lazy {
        // The !! turns a null from createInstance into a NullPointerException on first access of
        // mTencent.
        Tencent.createInstance(getString(R.string.QQ_appid), applicationContext, "com.elrivia.zysmartbulter.fileprovider")!!
    }

    /**
     * Both values are lazy, so reading wechatAppId here works even though it is declared below.
     */
    private val api by lazy {
        WXAPIFactory.createWXAPI(this, wechatAppId, true)
    }

    private val wechatAppId by lazy {
        getString(R.string.weixin_appid)
    }

    /**
     * Passed to BindPhoneActivity.bind and compared with the result code in
     * onActivityContractResult.
     */
    val TO_BIND_THIRD_PARTY = 10002

    /**
     * Weak reference to this activity; onResult goes on with the Alipay code only while it still
     * resolves.
     */
    private val ctxRef = WeakReference<Activity>(this)

    override fun initAccountWidgets() {
        mBinding.apply {
            cbAgreement.apply {
                initAgreement(
                    this,
                    ContextCompat.getColor(this@LoginActivity, R.color.color_text_blue_1890ff)
                )
            }
            cbPwdVisibility.apply {
                setPasswordVisibilityAction(this, etPassword)
            }
        }
    }

    override fun initData() {
        Tencent.setIsPermissionGranted(true)
        // Registers the same app id the api object was created with, ahead of the sendReq made by
        // the WeChat button.
        api.registerApp(wechatAppId)
        LiveDataBus.get()
            .with("wechat_login_result", WeChatTokenBean::class.java)
            .observe(this) {
                // Each WeChat result stores the token bean and tries a third-party login with type
                // 3, the type also used for WeChat binding below.
                wechatTokenBean = it as WeChatTokenBean
                mViewModel.loginByThirdParty(wechatTokenBean!!.openid, 3)
            }
        mViewModel.apply {
            loginResult.observe(this@LoginActivity) {
                // On success it closes this screen, saves login info and the access token, then
                // starts MainActivity in a new task; it!! throws if null is posted.
                finish()
                MMKVUtil.saveLoginInfo(it!!)
                TokenUtil.saveToken(it.access_token)
                val intent = Intent(this@LoginActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            smsLoginResult.observe(this@LoginActivity) {
                // The countdown starts after the SMS request returns a result, not when the button
                // is tapped.
                counter.start()
            }

            thirdPartyNotBindResult.observe(this@LoginActivity) {
                // A null value is ignored by the safe call.
                it?.apply {
                    when (code) {
                        12 -> {
                            // Code 12 depends on wechatTokenBean being set; it fetches the WeChat
                            // profile and, when wxInfoResult emits, builds ThirdPartyData with
                            // type 3 for binding.
                            mViewModel.getWxInfo(wechatTokenBean!!.openid, wechatTokenBean!!.access_token)
                            wxInfoResult.observe(this@LoginActivity) {
                                val thirdParty = ThirdPartyData()
                                thirdParty.openid = it.openid
                                thirdParty.nickName = it.nickname
                                thirdParty.imageUrl = it.headimgurl
                                thirdParty.type = 3
                                BindPhoneActivity.bind(
                                    this@LoginActivity,
                                    thirdParty,
                                    TO_BIND_THIRD_PARTY
                                )
                            }
                        }
                        13 -> {
                            // Code 13 depends on qqBean being set; the openid is taken from qqBean
                            // rather than from the profile, and the type is 0.
                            mViewModel.getQQUserInfo(
                                qqBean!!.access_token,
                                getString(R.string.QQ_appid),
                                qqBean!!.openid
                            )
                            qqInfoResult.observe(this@LoginActivity) {
                                val thirdPartyData = ThirdPartyData()
                                thirdPartyData.openid = qqBean!!.openid
                                thirdPartyData.nickName = it.nickname
                                thirdPartyData.imageUrl = it.figureurl_qq
                                thirdPartyData.type = 0
                                BindPhoneActivity.bind(this@LoginActivity, thirdPartyData, TO_BIND_THIRD_PARTY)
                            }
                        }
                        else -> {
                            // Any other code passes the received object straight to
                            // BindPhoneActivity.
                            BindPhoneActivity.bind(this@LoginActivity, it, TO_BIND_THIRD_PARTY)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        mBinding.apply {
            // Starts in phone mode; each tab click switches mode and empties both input fields.
            setPhoneLoginMode(true)
            tvPasswordLoginTab.setOnClickListener {
                setPhoneLoginMode(false)
                clearEdit()
            }
            tvPhoneLoginTab.setOnClickListener {
                setPhoneLoginMode(true)
                clearEdit()
            }
            tvRegisterAccount.setOnClickListener {
                val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            btnLogin.setOnClickListener {
                // Chooses password or code login from whether tvPasswordLoginTab is visible.
                if (tvPasswordLoginTab.isVisible) {
                    loginWithPassword()
                } else {
                    loginWithVerCode()
                }
            }
            tvGetVerCode.setOnClickListener {
                // Sends the request only after the phone check passes.
                if (verifyPhoneIsOk()) {
                    mViewModel.sendLoginEms(phone)
                }
            }
            tvForgetPassword.setOnClickListener {
                val intent = Intent(this@LoginActivity, ForgetPasswordActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            ivQq.setOnClickListener {
                // Every third-party button checks the agreement box before doing anything else.
                if (!isAgreementChecked()) {
                    return@setOnClickListener
                }
                // If a QQ session is already valid, the tap does nothing.
                if (!mTencent.isSessionValid()) {
                    qqListener = object : DefaultUiListener() {
                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onComplete(response: Any?) {
                            super.onComplete(response)
                            // Re-parses the response from its toString() into QQLoginBean; only a
                            // non-null bean starts loginByThirdParty with type 0.
                            qqBean = Gson().fromJson(response.toString(), QQLoginBean::class.java)
                            qqBean?.apply {
                                mViewModel.loginByThirdParty(openid, 0)
                            }
                        }

                        override fun onError(p0: UiError?) {
                            super.onError(p0)
                        }

                        override fun onWarning(p0: Int) {
                            super.onWarning(p0)
                        }
                    }
                    val loginResult =
                        mTencent.login(this@LoginActivity, "all", qqListener!!)
                    // The returned int is only logged; the login outcome itself arrives later
                    // through qqListener.
                    when (loginResult) {
                        0 -> {
                            log("正常登录")
                        }
                        1 -> {
                            log("开始登录")
                        }
                        -1 -> {
                            log("异常")
                        }
                        2 -> {
                            log("使用H5登陆或显示下载页面")
                        }
                        else -> {
                            log("出错")
                        }
                    }
                }
            }
            ivWechat.setOnClickListener {
                if (!isAgreementChecked()) {
                    return@setOnClickListener
                }
                if (api.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // Only sends the request; the token comes back on the LiveDataBus channel
                    // observed in initData.
                    api.sendReq(req)
                } else {
                    ToastUtil.show(this@LoginActivity, getString(R.string.toast_wechat_not_installed))
                }
            }
            ivAlipay.setOnClickListener {
                if (!isAgreementChecked()) {
                    return@setOnClickListener
                }
                alipayLogin()
            }
        }
    }

    override fun onActivityContractResult(result: ActivityResult?) {
        super.onActivityContractResult(result)
        when {
            // Acts only when the result code equals TO_BIND_THIRD_PARTY and an Intent came back.
            result?.resultCode == TO_BIND_THIRD_PARTY && result.data != null -> {
                // A missing "type" extra gives -1, which falls into the empty branch.
                val type = result.data!!.getIntExtra("type", -1)
                //type: 4 阿里 3微信
                when (type) {
                    4 -> {
                        val authCode = result.data!!.getStringExtra("data")
                        // Only this Alipay return path passes the extra true argument.
                        mViewModel.loginByThirdParty(authCode!!, 4, true)
                    }
                    -1 -> {

                    }
                    else -> {
                        val openid = result.data!!.getStringExtra("data")
                        // For any other type, such as 3 or 0, "data" is used as the openid and the
                        // type is passed on unchanged.
                        mViewModel.loginByThirdParty(openid!!, type)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // result of the QQ login screen
            requestCode == 11101 -> {
                // Lets the Tencent SDK deliver the QQ result to qqListener, which triggers its
                // onComplete.
                Tencent.onActivityResultData(
                    requestCode,
                    resultCode,
                    data,
                    qqListener
                );
            }
        }
    }

    private fun alipayLogin() {
        val params = HashMap<String?, String?>()
        // The app id comes from resources and is joined into the authorization URL.
        params["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + getString(R.string.aliypay_appid) + "&scope=auth_user&state=12345"
        val authTask =
            OpenAuthTask(
                this
            )
        // Passes this as the callback, so the authorization result arrives in onResult.
        authTask.execute(
            getString(R.string.alipay_scheme),
            OpenAuthTask.BizType.AccountAuth,
            params,
            this,
            true
        )
    }

    private fun loginWithPassword() {
        if (!isAgreementChecked()) {
            return
        }
        // Short-circuits: the password is checked only when the phone number passes.
        if (!verifyPhoneIsOk() || !verifyPasswordIsOk()) {
            return
        }
        mViewModel.loginWithPassword(phone, password)
    }

    private fun loginWithVerCode() {
        if (!isAgreementChecked()) {
            return
        }
        // The code is checked only when the phone number passes.
        if (!verifyPhoneIsOk() || !verifyCodeIsOk()) {
            return
        }
        mViewModel.loginWithVerCode(phone, verCode)
    }

    private fun clearEdit() {
        mBinding.apply {
            // Both fields are cleared in either mode, so no text carries over between tabs.
            etPassword.setText("")
            etVerCode.setText("")
        }
    }

    override fun createViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    /**
     * Ignores p0 and msg; when the activity is still referenced and data is non-null, it reads
     * auth_code and logs in with type 4. A missing auth_code throws through !!.
     */
    override fun onResult(p0: Int, msg: String?, data: Bundle?) {
        if (ctxRef.get() != null) {
            data?.apply {
                val authCode = getString("auth_code")
                mViewModel.loginByThirdParty(authCode!!, 4)
            }

        }
    }

}
