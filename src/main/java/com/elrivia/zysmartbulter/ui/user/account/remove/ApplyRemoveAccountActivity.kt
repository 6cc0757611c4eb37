/*
 * Collects the reason for an account removal request and passes it to SubmitRemoveAccountActivity.
 * The radio group shows the free-text input only while rb_3 is checked. On submit, the reason is
 * the checked button's label or, for rb_3, the typed text, and this screen finishes after handing
 * it off.
 */
package com.elrivia.zysmartbulter.ui.user.account.remove

import com.elrivia.zysmartbulter.util.ToastUtil
import android.view.View
import android.widget.RadioButton
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityApplyRemoveAccountBinding
import com.elrivia.zysmartbulter.module.base.BaseActivity

class ApplyRemoveAccountActivity:BaseActivity<ActivityApplyRemoveAccountBinding>() {

    override fun createViewBinding(): ActivityApplyRemoveAccountBinding {
        return ActivityApplyRemoveAccountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.navBar.title.text = getString(R.string.apply_for_remove_account)
        mBinding.navBar.title.visibility = View.VISIBLE
        mBinding.navBar.back.setOnClickListener {
            finish()
        }
        mBinding.submitButton.setOnClickListener {
            val id = mBinding.radioGroup.checkedRadioButtonId
            // With nothing checked, checkedRadioButtonId is -1, findViewById returns null, and the
            // tap does nothing.
            val rb = findViewById<RadioButton>(id) ?: return@setOnClickListener
            val reason = if(rb.id == R.id.rb_3){
                val text = mBinding.reasonInput.text.toString()
                // Only an empty string is refused, so text made only of spaces passes.
                if(text.isEmpty()){
                    ToastUtil.show(R.string.tip_remove_account_reason_cannot_be_null)
                    return@setOnClickListener
                }
                text
            }else{
                rb.text.toString()
            }
            SubmitRemoveAccountActivity.submit(this,reason)
            finish()
        }
        // Hiding the input keeps whatever was typed, but the text is read only while rb_3 is
        // checked.
        mBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            mBinding.reasonLayout.visibility = if(id == R.id.rb_3) View.VISIBLE else View.GONE
        }
    }
}
