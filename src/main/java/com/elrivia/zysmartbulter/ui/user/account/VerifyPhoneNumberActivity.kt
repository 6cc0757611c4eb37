/*
 * Lets the user confirm their phone by SMS code before going on to either change the password or
 * bind a new phone. The two companion launchers choose the flow through an int extra, and every
 * later branch reads it through type. Tapping the get-code text asks the view model to send a
 * code, and the counter starts only when smsVerifyPhoneResult emits. Next step submits the entered
 * code, and when resultVerifyPhone emits, this screen closes and opens the follow-up screen for
 * the chosen flow.
 */
package com.elrivia.zysmartbulter.ui.user.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityVerifyPhoneNumberBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.account.AccountViewModel
import com.elrivia.zysmartbulter.widget.popup.hideKeyBord

class VerifyPhoneNumberActivity:BaseMVVMActivity<ActivityVerifyPhoneNumberBinding,AccountViewModel>() {

    companion object{
        const val KEY = "key"
        const val CHANGE_PASSWORD = 0
        const val CHANGE_PHONE = 1

        @JvmStatic
        fun verifyChangePassword(ctx: Context){
            val intent = Intent(ctx,VerifyPhoneNumberActivity::class.java)
            intent.putExtra(KEY, CHANGE_PASSWORD)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun verifyChangePhone(ctx: Context){
            val intent = Intent(ctx,VerifyPhoneNumberActivity::class.java)
            intent.putExtra(KEY, CHANGE_PHONE)
            ctx.startActivity(intent)
        }
    }

    /**
     * Lazy so that the binding already exists on first use, which is the first send-code result.
     */
    private val counter by lazy { createCommonTvTimeCounter(mBinding.tvGetVerificationCode) }

    /**
     * A missing extra falls back to CHANGE_PASSWORD. Every check is type == CHANGE_PASSWORD with
     * an else, so any other value, not just CHANGE_PHONE, takes the phone branches.
     */
    private val type by lazy {
        intent.getIntExtra(KEY, CHANGE_PASSWORD)
    }

    override fun createViewBinding(): ActivityVerifyPhoneNumberBinding {
        return ActivityVerifyPhoneNumberBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The countdown starts when the view model posts a result, not when the text is tapped.
        mViewModel.smsVerifyPhoneResult.observe(this){
            counter.start()
        }
        mViewModel.resultVerifyPhone.observe(this){
            hideKeyBord()
            // Finishing before starting the next screen takes this one off the back stack, so back
            // from the follow-up screen does not return here.
            finish()
            if(type == CHANGE_PASSWORD){
                val intent = Intent(this,ChangePasswordActivity::class.java)
                if((intent as Any) !is Activity){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }else{
                val intent = Intent(this,BindNewPhoneActivity::class.java)
                if((intent as Any) !is Activity){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        mBinding.topToolbar.title.text = if(type == CHANGE_PASSWORD)
            getString(R.string.change_password)
        else
            getString(R.string.change_phone_number)
        mBinding.topToolbar.title.visibility = View.VISIBLE
        mBinding.topToolbar.back.setOnClickListener { finish() }
        mBinding.btnNextStep.setOnClickListener {
            val code = mBinding.verifyView.getVerCode()
            // A code shorter or longer than the configured length is ignored without any message,
            // so nothing is sent for a partly typed code.
            if(code.length == resources.getInteger(R.integer.ver_code_length)){
                if(type == CHANGE_PASSWORD){
                    mViewModel.verifyChangePwdCode(code)
                }else{
                    mViewModel.verifyChangePhoneCode(code)
                }
            }
        }
        mBinding.tvGetVerificationCode.setOnClickListener {
            if(type == CHANGE_PASSWORD){
                mViewModel.sendChangePasswordCode()
            }else{
                mViewModel.sendChangePhoneCode()
            }
        }
        // With no stored login info the account field keeps its layout text. A null mobile shows
        // as empty. Only a run of 11 digits matches, for example 13812345678 becomes 138****5678.
        // Other formats are shown unmasked.
        MMKVUtil.getLoginInfo()?.let {
            // Mask the middle four digits of the phone number
            mBinding.tvAccountValue.text = it.userMobile?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2") ?: ""
        }
    }
}
