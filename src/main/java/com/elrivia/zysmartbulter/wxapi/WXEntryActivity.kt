/*
 * Receives WeChat SDK callbacks and turns a login authorization response into a result posted on
 * LiveDataBus under "wechat_login_result". initData subscribes to the view model's openid result,
 * then hands the launch intent to the SDK, which calls onReq or onResp. A successful auth response
 * without an openId sends its code to the view model through loadWxOpenid, and the observer then
 * forwards the result and closes the screen. The other branches of onReq and onResp, and errors
 * passed to showErrorView, finish the activity.
 */
package com.elrivia.zysmartbulter.wxapi

import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityWxentryBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.util.LiveDataBus
import com.elrivia.zysmartbulter.net.thirdpartybean.WeChatTokenBean
import com.elrivia.zysmartbulter.vm.account.AccountViewModel

class WXEntryActivity : BaseMVVMActivity<ActivityWxentryBinding, AccountViewModel>(), IWXAPIEventHandler {

    /**
     * Created on first use, so the activity context and string resources are available by then.
     */
    private val iwxapi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, getString(R.string.weixin_appid), false) }

    override fun initView() {

    }

    override fun initData() {
        mViewModel.wxOpenidResult.observe(this) {
            LiveDataBus.getInstance().with("wechat_login_result", WeChatTokenBean::class.java)
                .postValue(it)
            finish()
        }
        iwxapi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> finish()
            BaseResp.ErrCode.ERR_OK ->

                if (baseResp is SendAuth.Resp) {
                    if (TextUtils.isEmpty(baseResp.openId)) {
                        // With an empty or null openId, the code still has to be exchanged through
                        // the view model before any result is posted.
                        loadWxOpenid(baseResp.code)
                    } else {
                        LiveDataBus.getInstance()
                            .with("wechat_login_result", WeChatLoginSuccess::class.java)
                            .postValue(WeChatLoginSuccess())
                        finish()
                        // Zero for both animations closes the screen without a transition.
                        overridePendingTransition(0, 0)
                    }

                } else {
                    finish()
                    overridePendingTransition(0, 0)
                }

            else -> finish()
        }
    }

    private fun loadWxOpenid(code: String) {
        val maps = hashMapOf<String, String>()
        maps["appid"] = getString(R.string.weixin_appid)
        maps["secret"] = getString(R.string.weixin_secret)
        maps["code"] = code
        maps["grant_type"] = "authorization_code"
        mViewModel.geWxOpenId(maps)
    }


    /**
     * Errors reported to this screen also close it.
     */
    override fun showErrorView(errMsg: String) {
        super.showErrorView(errMsg)
        finish()
    }

    override fun createViewBinding(): ActivityWxentryBinding {
        return ActivityWxentryBinding.inflate(layoutInflater)
    }
}
