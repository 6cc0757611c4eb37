/*
 * Puts a device into remote-control match mode and waits for MQTT results delivered through
 * EventBus. initData registers both observers, then posts true to enterMatchMode. That observer
 * starts a 10-second delayed loading, which closes the screen unless an enter-mode event clears it
 * first. An enter-mode event with status 1 starts a 60-second countdown. When the countdown
 * finishes, it posts outMatchMode, which opens a timeout dialog offering cancel or rematch. A
 * successful match-result event opens the confirm screen with the reported code and closes this
 * one.
 */
package com.elrivia.zysmartbulter.ui.device.remote.remote

import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRemoteMatchListenBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.device.mqtt.MqttRemoteData
import com.elrivia.zysmartbulter.vm.remote.RemoteViewModel
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog
import com.elrivia.zysmartbulter.module.dialog.NoticeListener
import com.elrivia.zysmartbulter.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.startActivity

class RemoteMatchListenActivity :
    BaseMVVMActivity<ActivityRemoteMatchListenBinding, RemoteViewModel>() {

    private val deviceId by lazy { intent.getStringExtra("data")!! }

    override fun initData() {
        mViewModel.enterMatchMode.observe(this) {
            // If clearDelayLoading is not called within 10000 ms, the callback finishes the
            // screen. The isDestroyed check stops it from acting on a screen that is already gone.
            setDelayedLoading(10000, "未进入匹配模式！", "进入匹配中") {
                if (!isDestroyed) {
                    finish()
                    ToastUtil.show("进入匹配模式失败！")
                }
            }
        }
        //匹配模式已超时
        mViewModel.outMatchMode.observe(this) {
            val activity = this@RemoteMatchListenActivity
            activity.showCommonNoticeDialog(
                "匹配超时，请重新试试吧",
                activity.getString(R.string.tip),
                getString(R.string.text_cancel),
                getString(R.string.text_rematch),
                object : NoticeListener {
                    override fun onCancel() {
                        super.onCancel()
                        finish()
                    }

                    override fun onConfirm(dialog: Dialog?) {
                        dialog?.dismiss()
                        // The dialog is dismissed before asking again, so a later timeout can show
                        // a fresh dialog.
                        mViewModel.enterMatchMode(deviceId)
                    }
                })
        }
        //进入遥控器匹配模式
        mViewModel.enterMatchMode.postValue(true)
    }

    override fun initView() {
        mBinding.titleBar.tvTitle.text = getString(R.string.msg_remote_match)
        mBinding.titleBar.tvTitle.visibility = View.VISIBLE
        mBinding.titleBar.ivBack.setOnClickListener { finish() }
    }

    override fun createViewBinding(): ActivityRemoteMatchListenBinding {
        return ActivityRemoteMatchListenBinding.inflate(layoutInflater)
    }


    private val timeCountDownTimer by lazy {
        // The countdown runs 60000 ms in total and ticks every 1000 ms.
        object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                mViewModel.outMatchMode.postValue(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are shown padded to two digits. For example, 9500 ms left becomes
                // 9, shown as "09s".
                mBinding.button.text =
                    "请按下遥控器的开关键(" + String.format(
                        "%02d",
                        millisUntilFinished / 1000
                    ) + "s)"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mqttEvent(event: MqttRemoteData) {
        if (event.isMatchResultEv()) {
            //匹配结果
            if (event.status == 1) {
                // Only status 1 moves forward. Any other match result leaves the countdown running
                // until it times out.
                startActivity<RemoteMatchConfirmActivity>("data" to deviceId, "code" to event.code)
                finish()
            }
        } else if (event.isEnterRemoteMatchModeEv() && event.isEnterRemoteMatchModeEv()) {
            //进入匹配模式
            clearDelayLoading()
            // The loading is cleared for every enter-mode reply, but only status 1 starts the
            // countdown.
            if (event.status == 1) {
                timeCountDownTimer.start()
            }
        }
    }

    /**
     * Returns true so the base activity's EventBus handling applies here, which mqttEvent depends
     * on.
     */
    override fun isNeedEventBus(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from posting outMatchMode after the screen is destroyed.
        timeCountDownTimer.cancel()
    }
}
