/*
 * Lets the user pick how to change the password: by entering the old one or by verifying the phone
 * number. It has no view model, so initData does nothing, and initView only wires the back arrow
 * and the two choices. The old-password choice is gated on the stored login info. The
 * verification-code choice hands off to VerifyPhoneNumberActivity.
 */
package com.elrivia.zysmartbulter.ui.user.account

import com.elrivia.zysmartbulter.util.ToastUtil
import android.app.Activity
import android.content.Intent
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityChangePasswordMenuBinding
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.util.MMKVUtil

/**
 * 修改登录密码（选择修改方式）
 */
class ChangePasswordMenuActivity : BaseActivity<ActivityChangePasswordMenuBinding>() {
    override fun createViewBinding(): ActivityChangePasswordMenuBinding {
        return ActivityChangePasswordMenuBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    override fun initView() {
        mBinding.run {
            val page = this@ChangePasswordMenuActivity
            navBar.run {
                tvTitle.text = getString(R.string.change_password)
                tvTitle.visibility = View.VISIBLE
                ivBack.setOnClickListener { page.finish() }
            }
            // If the login info has setPassword equal to false (no password yet), a notice is
            // shown and no screen opens. Otherwise the old-password screen opens.
            rlByOldPassword.setOnClickListener {
                // With no stored login info the safe call yields null, and null == false is false,
                // so the old-password screen still opens.
                if (MMKVUtil.getLoginInfo()?.setPassword == false) {
                    ToastUtil.showNotice(R.string.tip_do_not_set_password)
                } else {
                    val intent = Intent(page, ChangePasswordByOldPasswordActivity::class.java)
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    page.startActivity(intent)
                }
            }
            rlByVerifyCode.setOnClickListener {
                // The page itself is passed as the starting context for the verification flow.
                VerifyPhoneNumberActivity.verifyChangePassword(page)
            }
        }
    }
}
