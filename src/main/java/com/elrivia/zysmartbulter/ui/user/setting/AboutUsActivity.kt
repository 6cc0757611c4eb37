package com.elrivia.zysmartbulter.ui.user.setting

import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityAboutUsBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class AboutUsActivity:BaseMVVMActivity<ActivityAboutUsBinding,MainViewModel>() {


    override fun initData() {
        mViewModel
    }

    override fun initView() {
        mBinding.run {
            copyrightText.text = getString(R.string.copyright_content,getString(R.string.app_name))
            navBar.run {
                titleText.text = getString(R.string.about_us)
                titleText.visibility = View.VISIBLE
                backButton.setOnClickListener { finish() }
            }

            versionText.text = "1.1.15"
        }
    }

    override fun createViewBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

}
