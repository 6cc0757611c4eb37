/*
 * Shows the operating instructions as HTML inside an embedded WebFragment, under a nav bar with
 * back and a help-center shortcut. initData asks MainViewModel for the instruction content and
 * observes configResult, passing each emitted value to the fragment's loadHtml. initView sets up
 * the nav bar and puts that same fragment into fl_container.
 */
package com.elrivia.zysmartbulter.ui.device.instructions

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityInstructionsBinding
import com.elrivia.zysmartbulter.module.base.WebFragment
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.user.HelpCenterActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class InstructionsActivity : BaseMVVMActivity<ActivityInstructionsBinding, MainViewModel>() {

    /**
     * Created with the activity and shared, so HTML pushed by the observer reaches the fragment
     * that initView placed on screen.
     */
    private val webFragment = WebFragment()

    override fun initData() {
        with(mViewModel) {
            getOperatingInstruction()
            with(configResult) {
                observe(this@InstructionsActivity) {
                    webFragment.loadHtml(it.value)
                }
            }
        }
    }

    override fun initView() = with(mBinding) {
        layoutNavBar.tvTitle.isVisible = true
        layoutNavBar.tvTitle.text = getString(R.string.instructions)
        layoutNavBar.ivBack.setOnClickListener { finish() }
        layoutNavBar.tvRight.isVisible = true
        layoutNavBar.tvRight.text = getString(R.string.help_center)
        layoutNavBar.tvRight.setOnClickListener {
            val intent = Intent(this@InstructionsActivity, HelpCenterActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        // replace leaves only this fragment in fl_container.
        supportFragmentManager.commit {
            replace(R.id.fl_container, webFragment)
        }
    }

    override fun createViewBinding() = ActivityInstructionsBinding.inflate(layoutInflater)

}
