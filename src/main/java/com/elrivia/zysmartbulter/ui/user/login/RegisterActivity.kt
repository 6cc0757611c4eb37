/*
 * Registration screen that needs the agreement accepted and a valid phone, code and password
 * before it calls register. Agreement, password toggle and login link are set up in
 * initAccountWidgets. The back, register and code buttons are wired in initView after
 * super.initView(). The code button uses its own length check instead of verifyPhoneIsOk. The
 * countdown starts when smsRegisterResult emits, and the screen closes only on a true
 * registerResult.
 */
package com.elrivia.zysmartbulter.ui.user.login

import com.elrivia.zysmartbulter.util.ToastUtil
import android.content.Intent
import androidx.core.content.ContextCompat
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRegisterBinding
import com.elrivia.zysmartbulter.module.base.BaseAccountActivity
import com.elrivia.zysmartbulter.module.util.TvTimeCounter
import com.elrivia.zysmartbulter.vm.account.AccountViewModel
import unnamed.colorSpan

/**
 * 注册页面
 *
 */
class RegisterActivity : BaseAccountActivity<ActivityRegisterBinding, AccountViewModel>() {

    /**
     * Runs for 60000 ms with a 1000 ms tick, which gives 60 ticks, and is built directly here.
     */
    private val timerCounter by lazy { TvTimeCounter(mBinding.tvGetVerCode, 60000, 1000) }

    override fun initAccountWidgets() {
        val agreementCheckBox = mBinding.cbAgreement
        initAgreement(agreementCheckBox, ContextCompat.getColor(baseContext, R.color.color_text_blue_1890ff))

        val vis = mBinding.cbPwdVisibility
        val pwdEdt = mBinding.etPassword
        setPasswordVisibilityAction(vis, pwdEdt)

        getString(R.string.to_login)
            .also { string ->
                mBinding.tvToLogin.colorSpan(string, string.length - 2..string.length, ContextCompat.getColor(baseContext, R.color.color_text_blue_1890ff)).setOnClickListener {
                    // Opens the login screen without finishing this one.
                    startActivity(Intent(this, LoginActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                }
            }
    }

    override fun initData() {
        mViewModel.smsRegisterResult.observe(this) { timerCounter.start() }

        mViewModel.registerResult.observe(this) {
            // Finishes only on true, so a false result leaves the form open.
            if (it) finish()
        }
    }

    override fun initView() {
        super.initView()
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.registerButton.setOnClickListener { register() }

        mBinding.tvGetVerCode.setOnClickListener {
            mBinding.phoneEdit.text.toString().also {
                // Any text of at least 11 characters is accepted; a 10-character entry shows the
                // tip toast instead of sending.
                if (!it.isNullOrEmpty() && it.length >= 11) {
                    mViewModel.sendRegisterEms(it)
                } else ToastUtil.show(R.string.tip_input_right_phone_number)
            }
        }
    }

    /**
     * 注册
     */
    private fun register() {
        // The agreement is checked first, so when it is unchecked no field is validated.
        if (!isAgreementChecked() ||
            !verifyPhoneIsOk() ||
            !verifyCodeIsOk() ||
            !verifyPasswordIsOk()
        ) return
        mViewModel.register(phone, verCode, password)
    }

    override fun createViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }
}
