/*
 * Runs the confirmation step of account removal by verifying the logged-in user's phone with an
 * SMS code dialog and then submitting the code with the reason it was launched with. The dialog's
 * send callback asks the view model for a code, and the countdown returned by the dialog is
 * started only once smsRemoveAccountResult emits. Submitting forwards the code and reason. When
 * submitRemoveAccountResult emits, the status screen is opened and this screen closes.
 */
package com.elrivia.zysmartbulter.ui.user.account.remove

import android.content.Context
import android.content.Intent
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySubmitRemoveAccountBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.util.TvTimeCounter
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.account.AccountViewModel
import com.elrivia.zysmartbulter.widget.popup.EmsDialogListener
import com.elrivia.zysmartbulter.widget.popup.showEMSDialog

class SubmitRemoveAccountActivity :
    BaseMVVMActivity<ActivitySubmitRemoveAccountBinding, AccountViewModel>() {

    /**
     * Read once from the extra that submit() puts in. A missing extra becomes an empty string,
     * which is still sent along with the code.
     */
    private val reason: String by lazy {
        intent.getStringExtra(REASON) ?: ""
    }

    /**
     * Holds the countdown of the most recent dialog and is null until Continue is first tapped, so
     * a send-code result that arrives before then starts nothing. Each tap replaces it.
     */
    private var counter: TvTimeCounter? = null

    override fun initData() {
        mViewModel.smsRemoveAccountResult.observe(this) {
            counter?.start()
        }
        mViewModel.submitRemoveAccountResult.observe(this) {
            RemoveAccountStatusDisplayActivity.displaySubmitSuccess(this)
            finish()
        }
    }

    override fun initView() {
        mBinding.topToolbar.tvTitle.text = getString(R.string.remove_account)
        mBinding.topToolbar.tvTitle.visibility = View.VISIBLE
        mBinding.topToolbar.btnBack.setOnClickListener {
            finish()
        }
        mBinding.tvBtnContinue.setOnClickListener {
            // With no stored login info or mobile number, the dialog is shown with an empty phone.
            val phone = MMKVUtil.getLoginInfo()?.userMobile ?: ""
            counter = showEMSDialog(phone, object :EmsDialogListener {
                override fun sendSms() {
                    mViewModel.removeAccountSendCode()
                }

                override fun submit(code: String) {
                    mViewModel.removeAccountSubmit(code, reason)
                }
            })
        }
        mBinding.tvBtnCancel.setOnClickListener {
            finish()
        }
    }

    override fun createViewBinding(): ActivitySubmitRemoveAccountBinding {
        return ActivitySubmitRemoveAccountBinding.inflate(layoutInflater)
    }

    companion object {
        private const val REASON = "reason"

        @JvmStatic
        fun submit(ctx: Context, reason: String) {
            ctx.startActivity(Intent(ctx, SubmitRemoveAccountActivity::class.java).apply {
                putExtra(REASON, reason)
            })
        }
    }

}
