/*
 * Resets a forgotten password from a phone number, an SMS code and a new password. Requesting a
 * code first validates the phone, and the button countdown starts only when smsForgetPwdResult
 * emits. Confirming runs the phone, code and password checks in order and then submits. The screen
 * closes on any emission of forgetPwdResult.
 */
package com.elrivia.zysmartbulter.ui.user.login

import com.elrivia.zysmartbulter.databinding.ActivityForgetPasswordBinding
import com.elrivia.zysmartbulter.module.base.BaseAccountActivity
import com.elrivia.zysmartbulter.vm.account.AccountViewModel

/**
 * 忘记密码页
 *
 */
class ForgetPasswordActivity : BaseAccountActivity<ActivityForgetPasswordBinding, AccountViewModel>() {

    private val counter by lazy {
        createCommonTvTimeCounter(mBinding.tvGetVerCode)
    }

    override fun initAccountWidgets() {
        mBinding.backButton.setOnClickListener {
            finish()
        }

        setPasswordVisibilityAction(mBinding.cbPwdVisibility, mBinding.etPassword)

        mBinding.confirmButton.setOnClickListener {
            forgetPassword()
        }

        mBinding.tvGetVerCode.setOnClickListener {
            if (verifyPhoneIsOk()) {
                mViewModel.sendForgetPasswordEms(phone)
            }
        }
    }

    /**
     * 忘记密码
     */
    private fun forgetPassword() {
        // Checks stop at the first failure, so later fields are not validated.
        if (!verifyPhoneIsOk() ||
            !verifyCodeIsOk() ||
            !verifyPasswordIsOk()
        ) {
            return
        }
        mViewModel.changeForgetPassword(phone, verCode, password)
    }

    override fun initData() {
        mViewModel.forgetPwdResult.observe(this) {
            // Finishes on every emission without looking at the emitted value.
            finish()
        }

        mViewModel.smsForgetPwdResult.observe(this) {
            counter.start()
        }
    }

    override fun createViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }
}
