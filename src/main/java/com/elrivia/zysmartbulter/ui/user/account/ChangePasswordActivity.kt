/*
 * Lets the user set a new password after phone verification. The Complete button checks the new
 * password and its confirmation on the page, then passes the new password to the view model's
 * changePasswordByPhone. Success arrives through resultChangePasswordByPhone, observed in
 * initData, which shows a notice, opens the login screen and logs out. mBinding and mViewModel
 * come from BaseMVVMActivity.
 */
package com.elrivia.zysmartbulter.ui.user.account

import com.elrivia.zysmartbulter.util.ToastUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.common.isPasswordOk
import com.elrivia.zysmartbulter.databinding.ActivityChangePasswordBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.vm.account.AccountViewModel

/**
 * 修改密码（通过验证码设置新密码）
 */
class ChangePasswordActivity : BaseMVVMActivity<ActivityChangePasswordBinding, AccountViewModel>() {
    override fun createViewBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The emitted value is never read, so any emission counts as a completed change.
        mViewModel.resultChangePasswordByPhone.observe(this) {
            ToastUtil.show(R.string.tip_after_change_password)
            val context: Context = this@ChangePasswordActivity
            val intent = Intent(this@ChangePasswordActivity, LoginActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // logout is called only after startActivity has requested the login screen.
            logout()
        }
    }

    override fun initView() {
        mBinding.run {
            val page = this@ChangePasswordActivity
            navBar.run {
                tvTitle.text = getString(R.string.change_password)
                tvTitle.visibility = View.VISIBLE
                ivBack.setOnClickListener { page.finish() }
            }
            tvBtnComplete.setOnClickListener {
                val password = etNewPassword.text.toString()
                // Checks run in order and stop at the first failure: one toast is shown and the
                // view model is not called.
                if (!password.isPasswordOk()) {
                    ToastUtil.show(R.string.tip_input_right_new_password)
                    return@setOnClickListener
                }
                // The confirmation must match exactly, with no trimming, so "abc123" and "abc123 "
                // count as different.
                if (!TextUtils.equals(etNewPasswordConfirm.text.toString(), password)) {
                    ToastUtil.show(R.string.tip_input_new_password_not_equal)
                    return@setOnClickListener
                }
                // Only the new password is sent, because this screen asks for no old password.
                page.mViewModel.changePasswordByPhone(password)
            }
        }
    }
}
