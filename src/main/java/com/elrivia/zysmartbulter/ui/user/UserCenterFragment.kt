/*
 * Shows the signed-in user's avatar and nickname, and opens the account, help, legal, settings and
 * device screens when their rows are tapped. Each resume asks the shared view model to fetch user
 * info. The observed result is saved to MMKV and then read back to redraw the header, so the
 * header shows the stored copy rather than the raw response.
 */
package com.elrivia.zysmartbulter.ui.user

import android.util.Log
import com.elrivia.zysmartbulter.databinding.FragmentUserCenterBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMvvMFragment
import com.elrivia.zysmartbulter.ui.device.manage.DeviceListActivity
import com.elrivia.zysmartbulter.ui.device.share.DeviceShareActivity
import com.elrivia.zysmartbulter.ui.device.statistics.UserEnergyActivity
import com.elrivia.zysmartbulter.ui.user.account.UserInfoActivity
import com.elrivia.zysmartbulter.ui.user.login.AgreementActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.util.loadHeadIcon
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import unnamed.toActivity

class UserCenterFragment : BaseMvvMFragment<FragmentUserCenterBinding, MainViewModel>() {
    override fun createViewBinding() = FragmentUserCenterBinding.inflate(layoutInflater)

    /**
     * Reads the cached user from MMKV. If none is stored, the header keeps what it last showed.
     */
    private fun setUserInfo() {
        val userInfoBean = MMKVUtil.getUserInfo()
        Log.e(TAG, "setUserInfo")
        userInfoBean?.let {
            // filePath is nested, so a null at either level passes null to loadHeadIcon.
            mBinding.ivHeadIcon.loadHeadIcon(userInfoBean.filePath?.filePath)
            mBinding.nickName.text = userInfoBean.nickName
        }
    }

    override fun initData() {
        mViewModel.run {
            // Nothing is saved here, so this redraw shows whatever copy is already stored.
            resultAlterUserInfo.observe(this@UserCenterFragment) {
                setUserInfo()
            }
            //获取用户信息的结果 
            resultUserInfo.observe(this@UserCenterFragment) { userInfo ->
                Log.e(TAG, "getUserInfo$userInfo")
                // The !! throws if a null result is posted, so a null crashes instead of clearing
                // the header.
                MMKVUtil.saveUserInfo(userInfo!!)
                setUserInfo()
            }
        }
    }

    override fun initView() {
        mBinding.userInfoLayout.setOnClickListener {
            requireContext().toActivity(UserInfoActivity::class.java)
        }
        mBinding.contactUs.setOnClickListener {
            requireContext().toActivity(ContactUsActivity::class.java)
        }
        mBinding.helpCenter.setOnClickListener {
            requireContext().toActivity(HelpCenterActivity::class.java)
        }
        mBinding.legalInformation.setOnClickListener {
            // The agreement screen is opened through its own go helper with type 2 rather than
            // through toActivity.
            AgreementActivity.go(requireActivity(), 2)
        }
        mBinding.systemSetting.setOnClickListener {
            requireContext().toActivity(SystemSettingsActivity::class.java)
        }
        mBinding.deviceManage.setOnClickListener {
            requireContext().toActivity(DeviceListActivity::class.java)
        }
        mBinding.deviceShare.setOnClickListener {
            requireContext().toActivity(DeviceShareActivity::class.java)
        }
        mBinding.deviceEnergy.setOnClickListener {
            requireContext().toActivity(UserEnergyActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // This refetches on every resume, so returning from any opened screen refreshes the header
        // through the resultUserInfo observer.
        mViewModel.getUserInfo()
    }
}
