/*
 * Shows the customer-service contact details: it observes the view model's contact list, routes
 * each entry by its code into one of three text views, then asks the view model to fetch the list,
 * and the back button closes the screen.
 */
package com.elrivia.zysmartbulter.ui.user

import androidx.core.content.ContextCompat
import com.drake.statusbar.immersive
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityContactUsBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.CommonValueBean
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class ContactUsActivity : BaseMVVMActivity<ActivityContactUsBinding, MainViewModel>(){
    override fun initData() {
        // Entries whose code matches none of the three constants are ignored, and a later entry
        // with a repeated code overwrites the text set by the earlier one.
        mViewModel.contactUsResult.observe(this){ it ->
            it.forEach {
                when (it.code) {
                    WECHAT -> mBinding.tvWechatNumber.text = it.value
                    PHONE_NUMBER -> mBinding.tvServiceNumber.text = it.value
                    WORKING_TIME -> mBinding.tvTimeQuantum.text = it.value
                }
            }
        }
        mViewModel.getContactUsInfo()
    }



    override fun initView() {
        immersive(ContextCompat.getColor(baseContext, R.color.color_primary_B2), false) // 沉浸式状态栏
        mBinding.backIb.setOnClickListener {
            finish()
        }
    }
    /**
     * Codes compared with each entry's code field in initData to pick its target view.
     */
    companion object {
        // 电话
        const val PHONE_NUMBER = "CONTACT_TELEPHONE"
        // 微信公众号
        const val WECHAT = "CONTACT_WECHAT"
        // 工作时间
        const val WORKING_TIME = "CONTACT_WORKING_ HOURS"
    }

    override fun createViewBinding(): ActivityContactUsBinding {
        return ActivityContactUsBinding.inflate(layoutInflater)
    }


}
