/*
 * Entry screen for account removal. Back closes it, and tapping the remove-account text opens
 * ApplyRemoveAccountActivity to collect a reason.
 */
package com.elrivia.zysmartbulter.ui.user.account.remove

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRemoveAccountBinding
import com.elrivia.zysmartbulter.module.base.BaseActivity

class RemoveAccountActivity:BaseActivity<ActivityRemoveAccountBinding>() {

    override fun createViewBinding(): ActivityRemoveAccountBinding {
        return ActivityRemoveAccountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.navBar.title.text = getString(R.string.remove_account)
        mBinding.navBar.title.visibility = View.VISIBLE
        mBinding.navBar.back.setOnClickListener { finish() }
        mBinding.removeAccountText.setOnClickListener {
            val intent = Intent(this,ApplyRemoveAccountActivity::class.java)
            if((intent as Any) !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            // Finishing here means that back from the reason screen skips this page and returns to
            // the screen that opened it.
            finish()
        }
    }
}
