/*
 * Binds a third-party login to an account using a phone number and SMS code, then returns the
 * outcome to the screen that launched it. The companion bind() starts it with a ThirdPartyData and
 * a result code as extras. Tapping the code button validates the phone and requests an SMS; the
 * countdown starts only when smsBindThirdPartyResult emits. Confirming validates phone and code
 * and sends the bind request; when bindThirdPartyResult emits, the screen sets its result and
 * finishes.
 */
package com.elrivia.zysmartbulter.ui.user.login

import android.content.Intent
import com.elrivia.zysmartbulter.databinding.ActivityBindPhoneBinding
import com.elrivia.zysmartbulter.module.base.BaseAccountActivity
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.module.http.error.ThirdPartyData
import com.elrivia.zysmartbulter.vm.account.AccountViewModel

/**
 * 绑定手机活动
 *
 */
class BindPhoneActivity : BaseAccountActivity<ActivityBindPhoneBinding, AccountViewModel>() {

    /**
     * Needs a ThirdPartyData under "data", which bind() supplies; it is read on first access.
     */
    private val data by lazy { intent.getSerializableExtra("data") as ThirdPartyData }

    private val counter by lazy {
        createCommonTvTimeCounter(mBinding.tvGetVerCode)
    }

    override fun initAccountWidgets() {
        mBinding.btnConfirm.setOnClickListener {
            // Phone is checked before code, and the request goes out only if both pass.
            if (verifyPhoneIsOk() && verifyCodeIsOk()) {
                mViewModel.bindThirdPartyAccount(verCode, phone, data.openid, data.type, data.nickName, data.imageUrl.orEmpty())
            }
        }

        mBinding.tvGetVerCode.setOnClickListener {
            if (verifyPhoneIsOk()) {
                mViewModel.sendBindThirdPartyCode(phone)
            }
        }
    }

    override fun initData() {
        mViewModel.bindThirdPartyResult.observe(this) {
            // The result gives the caller the third-party type under TYPE and the openid under
            // "data".
            setResult(resultCode, Intent().apply {
                putExtra(TYPE, this@BindPhoneActivity.data.type)
                putExtra("resultCode", resultCode)
                putExtra("data", this@BindPhoneActivity.data.openid)
            })
            finish()
        }

        mViewModel.smsBindThirdPartyResult.observe(this) {
            counter.start()
        }
    }

    override fun createViewBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    companion object {
        fun bind(ctx: BaseActivity<*>, data: ThirdPartyData, resultCode: Int) {
            // The safe call means nothing is launched when the caller has no launcher.
            ctx.launcher?.launch(Intent(ctx, BindPhoneActivity::class.java).apply {
                putExtra("data", data)
                putExtra("resultCode", resultCode)
            })
        }
    }
}
