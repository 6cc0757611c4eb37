/*
 * Sends the code passed in from the listening screen to the device as soon as the screen opens. It
 * then shows a fixed air-conditioner state for the user to compare against the device. Two buttons
 * record whether the device responded. Each button hands the device id to the matching
 * AcMatchResultActivity entry point and closes this screen.
 */
package com.elrivia.zysmartbulter.ui.device.remote.remote

import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRemoteMatchConfirmBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.device.remote.AcMatchResultActivity
import com.elrivia.zysmartbulter.vm.remote.RemoteViewModel

class RemoteMatchConfirmActivity :
    BaseMVVMActivity<ActivityRemoteMatchConfirmBinding, RemoteViewModel>() {

    /**
     * Both extras are required. The !! throws on first access if the launching screen left either
     * one out.
     */
    private val deviceId by lazy { intent.getStringExtra("data")!! }
    private val code by lazy { intent.getStringExtra("code")!! }

    override fun initData() {
        // Runs once on setup, so the code is sent a single time per screen instance, before the
        // user can press either button.
        mViewModel.sendDeviceRemoteOrder(deviceId, code)
    }

    override fun initView() {
        mBinding.titleBar.tvTitle.text = getString(R.string.msg_remote_match)
        mBinding.titleBar.tvTitle.visibility = View.VISIBLE
        mBinding.titleBar.ivBack.setOnClickListener { finish() }
        mBinding.btnFailed.setOnClickListener {
            AcMatchResultActivity.remoteMatchFailed(this, deviceId)
            finish()
        }
        mBinding.btnSuccess.setOnClickListener {
            AcMatchResultActivity.success(this, deviceId)
            finish()
        }
        // This is constant text. It does not change with the code that was sent.
        mBinding.tvAcState.text = "模式：制冷\n\n温度：26℃\n\n风速：中等\n\n指示灯：常亮"
    }

    override fun createViewBinding(): ActivityRemoteMatchConfirmBinding {
        return ActivityRemoteMatchConfirmBinding.inflate(layoutInflater)
    }
}
