/*
 * Lets the user replace the password by entering the old one. The Complete button checks the old
 * password, the new password and its confirmation, then hands both passwords to the view model's
 * changePasswordByOldPassword. Success returns through resultChangePasswordByOldPassword, observed
 * in initData, which shows a notice, starts the login screen and calls logout. The flow matches
 * the verification-code screen except for the extra old-password field and its own toast.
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
import com.elrivia.zysmartbulter.databinding.ActivityChangePasswordByOldPasswordBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.vm.account.AccountViewModel

/**
 * 修改密码（通过原密码设置新密码）
 */
class ChangePasswordByOldPasswordActivity :
    BaseMVVMActivity<ActivityChangePasswordByOldPasswordBinding, AccountViewModel>() {
    override fun createViewBinding(): ActivityChangePasswordByOldPasswordBinding {
        return ActivityChangePasswordByOldPasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Any emission is treated as success, and its value is not inspected.
        mViewModel.resultChangePasswordByOldPassword.observe(this) {
            ToastUtil.show(R.string.tip_after_change_password)
            val context: Context = this@ChangePasswordByOldPasswordActivity
            val intent = Intent(this@ChangePasswordByOldPasswordActivity, LoginActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // logout follows startActivity, so it runs after the login screen has been requested.
            logout()
        }
    }

    override fun initView() {
        mBinding.run {
            val page = this@ChangePasswordByOldPasswordActivity
            navBar.run {
                tvTitle.text = getString(R.string.change_password)
                tvTitle.visibility = View.VISIBLE
                ivBack.setOnClickListener { page.finish() }
            }
            tvBtnComplete.setOnClickListener {
                val pwdOld = etOldPassword.text.toString()
                // The old password must pass the same isPasswordOk rule as the new one. If it
                // fails, tip_input_old_password is shown and nothing else is checked.
                if (!pwdOld.isPasswordOk()) {
                    ToastUtil.show(R.string.tip_input_old_password)
                    return@setOnClickListener
                }
                val pwdNew = etNewPassword.text.toString()
                // This check is reached only when the old password passed. Each failed check shows
                // its own toast and returns before the next one.
                if (!pwdNew.isPasswordOk()) {
                    ToastUtil.show(R.string.tip_input_right_new_password)
                    return@setOnClickListener
                }
                // The new password and its confirmation are compared by content with no trimming,
                // so any extra space makes them differ.
                if (!TextUtils.equals(pwdNew, etNewPasswordConfirm.text.toString())) {
                    ToastUtil.show(R.string.tip_input_new_password_not_equal)
                    return@setOnClickListener
                }
                // This call is reached only when all three checks pass. The old password is passed
                // first and the new one second.
                page.mViewModel.changePasswordByOldPassword(pwdOld, pwdNew)
            }
        }
    }

}
