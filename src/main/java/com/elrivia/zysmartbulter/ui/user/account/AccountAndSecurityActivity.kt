/*
 * Shows the account and security screen, with entry points for changing the password, changing the
 * phone number, removing the account and binding WeChat. initView wires click handlers that either
 * open other screens or call AccountViewModel. initData subscribes to the view model's result
 * LiveData and then asks for the current third-party binding status; each result either updates
 * the WeChat status label or routes to a removal screen. WeChat binding takes several steps: a tap
 * sends a SendAuth request through the WeChat SDK, and the token comes back on the LiveDataBus
 * channel "wechat_login_result". getWxInfo then fetches the profile, and bindThirdPartyAccount
 * submits it. The WeChat label text also serves as the bound or unbound state that the click
 * handler reads.
 */
package com.elrivia.zysmartbulter.ui.user.account

import com.elrivia.zysmartbulter.util.ToastUtil
import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityAccountAndSecurityBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.util.LiveDataBus
import com.elrivia.zysmartbulter.net.bean.ThirdPartyBondedStatus
import com.elrivia.zysmartbulter.net.thirdpartybean.WeChatTokenBean
import com.elrivia.zysmartbulter.ui.user.account.remove.RemoveAccountActivity
import com.elrivia.zysmartbulter.ui.user.account.remove.RemoveAccountStatusDisplayActivity
import com.elrivia.zysmartbulter.vm.account.AccountViewModel
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog

class AccountAndSecurityActivity : BaseMVVMActivity<ActivityAccountAndSecurityBinding, AccountViewModel>() {
    /**
     * Read from resources on first use; the same ID is passed to both createWXAPI and registerApp,
     * so both calls use it.
     */
    private val wechatAppId by lazy { getString(R.string.weixin_appid) }
    private val api by lazy { WXAPIFactory.createWXAPI(this, wechatAppId, true) }
    private var bondedStatus: ThirdPartyBondedStatus? = null

    override fun createViewBinding() = ActivityAccountAndSecurityBinding.inflate(layoutInflater)

    override fun initView() {
        mBinding.titleBar.tvTitle.text = getString(R.string.account_and_security)
        mBinding.titleBar.tvTitle.visibility = View.VISIBLE
        mBinding.titleBar.ivBack.setOnClickListener { finish() }
        mBinding.layoutChangePassword.setOnClickListener {
            val intent = Intent(this, ChangePasswordMenuActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        mBinding.layoutChangePhone.setOnClickListener { VerifyPhoneNumberActivity.verifyChangePhone(this) }
        // No screen is opened here; the answer arrives in removeAccountIsSubmitResult, and the
        // observer in initData chooses which screen to show.
        mBinding.layoutRemoveAccount.setOnClickListener { mViewModel.isSubmitRemoveAccountApplication() }
        mBinding.layoutWechat.setOnClickListener {
            // The bound state is taken from the label text, so any text other than the "bonded"
            // string, including the label before the status arrives, leads to the bind branches.
            if (mBinding.tvWechatStatus.text == getString(R.string.bonded)) {
                val dialogText = getString(R.string.is_unbind_wechat)
                showCommonNoticeDialog(dialogText) { dialog ->
                    dialog.dismiss()
                    mViewModel.unbindThirdPartyAccount()
                }
            } else if (!api.isWXAppInstalled) {
                ToastUtil.show(this, getString(R.string.toast_wechat_not_installed))
            } else {
                // The auth result is not returned here; it comes back as a token on the
                // LiveDataBus channel observed in initWechatBind.
                api.sendReq(SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                })
            }
        }
    }

    override fun initData() {
        //请求第三方绑定状态
        mViewModel.apply {
            // The label depends only on state.wechat: true shows "bonded", and false shows
            // "unbind".
            thirdPartyBondedStatusResult.observe(this@AccountAndSecurityActivity) { state ->
                bondedStatus = state
                mBinding.tvWechatStatus.text =
                    if (state.wechat) getString(R.string.bonded) else getString(R.string.unbind)
            }
            getThirdPartyBondedStatus()

            // After a bind or unbind, the label is set directly from the result instead of
            // querying the status again.
            unbindThirdPartyAccountResult.observe(this@AccountAndSecurityActivity) {
                mBinding.tvWechatStatus.text = getString(R.string.unbind)
            }

            // When sumbit is false, no application exists yet, so the removal form opens;
            // otherwise the review status screen opens with state.reason.
            removeAccountIsSubmitResult.observe(this@AccountAndSecurityActivity) { state ->
                if (!state.sumbit) {
                    val intent = Intent(this@AccountAndSecurityActivity, RemoveAccountActivity::class.java)
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    this@AccountAndSecurityActivity.startActivity(intent)
                } else {
                    RemoveAccountStatusDisplayActivity.displayReviewing(this@AccountAndSecurityActivity, state.reason)
                }
            }

            bindThirdPartyAccountResult.observe(this@AccountAndSecurityActivity) {
                mBinding.tvWechatStatus.text = getString(R.string.bonded)
            }
        }

        //微信绑定
        this.initWechatBind()
    }

    //初始化微信登录绑定，通过LiveDataBus通知
    private fun initWechatBind() {
        // Each token posted on "wechat_login_result" starts a profile fetch with the token's
        // openid and access_token.
        LiveDataBus.getInstance()
            .with("wechat_login_result", WeChatTokenBean::class.java)
            .observe(this) {
                val wxToken = it as WeChatTokenBean
                mViewModel.apply {
                    getWxInfo(wxToken.openid, wxToken.access_token)
                    // Once the profile arrives, its openid, nickname and avatar URL are sent to
                    // bindThirdPartyAccount with the fixed type value 3.
                    wxInfoResult.observe(this@AccountAndSecurityActivity) { info ->
                        bindThirdPartyAccount(info.openid, info.nickname, info.headimgurl, 3)
                    }
                }
            }
        // Registers the app ID with WeChat, which the sendReq call in initView relies on.
        api.registerApp(wechatAppId)
    }
}
