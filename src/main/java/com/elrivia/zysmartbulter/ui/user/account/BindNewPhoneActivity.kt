/*
 * Rebinds the account to a new phone number using an SMS code. The get-code link checks the phone
 * and asks the view model to send a code, and the countdown starts once that result arrives.
 * Confirm checks the phone first and then the code before calling bindNewPhone. On success, the
 * user is sent to LoginActivity and logged out.
 */
package com.elrivia.zysmartbulter.ui.user.account

import com.elrivia.zysmartbulter.util.ToastUtil
import android.app.Activity
import android.content.Intent
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.common.isPhoneOk
import com.elrivia.zysmartbulter.common.isVerCodeOk
import com.elrivia.zysmartbulter.databinding.ActivityBindNewPhoneBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.vm.account.AccountViewModel

class BindNewPhoneActivity : BaseMVVMActivity<ActivityBindNewPhoneBinding, AccountViewModel>() {
    /**
     * Built on its first start() call and attached to the get-code text view.
     */
    private val counter by lazy { createCommonTvTimeCounter(mBinding.tvGetVerCode) }

    override fun createViewBinding() = ActivityBindNewPhoneBinding.inflate(layoutInflater)

    override fun initView() {
        mBinding.titleBar.tvTitle.visibility = View.VISIBLE
        mBinding.titleBar.tvTitle.text = getString(R.string.bind_new_phone)
        mBinding.titleBar.ivBack.setOnClickListener { finish() }

        mBinding.btnConfirm.setOnClickListener {
            val phone = mBinding.etPhone.text.toString()
            // The phone is checked before the code, so a bad phone shows only the phone toast and
            // the code is never read.
            if (!verifyPhone(phone)) return@setOnClickListener

            val code = mBinding.etVerCode.text.toString()
            if (!verifyVerCode(code)) return@setOnClickListener

            mViewModel.bindNewPhone(code, phone)
        }

        mBinding.tvGetVerCode.setOnClickListener {
            val phone = mBinding.etPhone.text.toString()
            if (!verifyPhone(phone)) return@setOnClickListener
            mViewModel.sendChangePhoneNewPhoneCode(phone)
        }
    }

    override fun initData() {
        mViewModel.apply {
            smsChangePhoneNewPhoneCode.observe(this@BindNewPhoneActivity) {
                // The countdown starts only when the view model emits on
                // smsChangePhoneNewPhoneCode, not at the moment of the tap.
                counter.start()
            }
            bindNewPhoneResult.observe(this@BindNewPhoneActivity) {
                val intent = Intent(this@BindNewPhoneActivity, LoginActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The login screen is started before logout() is called.
                this@BindNewPhoneActivity.startActivity(intent)
                this@BindNewPhoneActivity.logout()
            }
        }
    }

    /**
     * Shared by both click handlers; when isPhoneOk fails, it shows a toast and returns false,
     * which makes the caller stop.
     */
    private fun verifyPhone(phone: String): Boolean {
        if (!phone.isPhoneOk()) {
            ToastUtil.showRes(R.string.tip_input_right_phone_number)
            return false
        }
        return true
    }

    /**
     * Works the same way for the SMS code, using isVerCodeOk and its own toast.
     */
    private fun verifyVerCode(code: String): Boolean {
        if (!code.isVerCodeOk()) {
            ToastUtil.showRes(R.string.tip_input_right_verify_code)
            return false
        }
        return true
    }
}
