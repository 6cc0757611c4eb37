/*
 * Lets the user pick how to pair an air-conditioner remote for the device whose id arrives in the
 * "data" extra: listen-based matching, brand selection, cancel or skip. Setup posts an MQTT
 * subscribe event for that device, and onDestroy posts the matching unsubscribe. Each time the
 * screen resumes, it asks the view model for the device's open status. A status of 0 offers to
 * switch the socket on, and cancelling that offer routes to AcMatchResultActivity. A static
 * instance lets other screens close this one through finishIfLive.
 */
package com.elrivia.zysmartbulter.ui.device.remote

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRemoteMatchTypeBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTEvent
import com.elrivia.zysmartbulter.ui.device.remote.brand.BrandSelectActivity
import com.elrivia.zysmartbulter.ui.device.remote.remote.RemoteMatchListenActivity
import com.elrivia.zysmartbulter.vm.remote.RemoteViewModel
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog
import org.greenrobot.eventbus.EventBus
import com.elrivia.zysmartbulter.module.dialog.NoticeListener
import unnamed.toBundle
import kotlinx.coroutines.launch

class RemoteMatchTypeActivity : BaseMVVMActivity<ActivityRemoteMatchTypeBinding, RemoteViewModel>() {

    /**
     * instance is set in onCreate and cleared in onDestroy, so finishIfLive does nothing when no
     * screen is alive.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: RemoteMatchTypeActivity? = null

        fun finishIfLive() {
            instance?.finish()
        }
    }

    /**
     * Read on first use from the launching Intent, which must carry the "data" extra; the !!
     * throws when it is absent.
     */
    private val deviceId: String by lazy {
        intent.getStringExtra("data")!!
    }

    override fun initData() {
        // The subscription stays active until the unsubscribe event posted in onDestroy.
        EventBus.getDefault().post(MQTTEvent("subscribe_ac_remote", mutableListOf(deviceId)))
        // Fires when the view model reports that match mode was entered, and opens the listening
        // screen with the same device id under "data".
        mViewModel.enterMatchMode.observe(this) {

            val paths = arrayOf<Pair<String, String>>("data" to deviceId)
            val intent = Intent(this, RemoteMatchListenActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent.putExtras(paths.toBundle())
            startActivity(intent)
        }


        // repeatOnLifecycle reruns the block on every resume, so returning from another screen
        // queries the open status again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mViewModel.getDeviceOpenStatus(deviceId)
            }
        }

        mViewModel.deviceOpenStatus.observe(this) {
            // Only status 0 shows the power prompt; any other value leaves the screen as it is.
            if (it == 0) {
                showCommonNoticeDialog("空调匹配遥控需要先打开插座开关，点击“打开\"继续下一步操作",
                    getString(R.string.tip),
                    getString(R.string.cancel),
                    getString(R.string.text_open),
                    object : NoticeListener {
                        override fun onConfirm(dialog: Dialog?) {
                            dialog?.dismiss()
                            // Asks the view model to switch the device on for this id.
                            mViewModel.switchAirDevice(deviceId)
                        }

                        override fun onCancel() {
                            super.onCancel()
                            // Declining to power up hands the device id to the result screen's
                            // not-powered path.
                            AcMatchResultActivity.notPoweredUp(this@RemoteMatchTypeActivity, deviceId)

                        }
                    })
            }
        }

    }

    override fun initView() {
        mBinding.layoutTitle.tvTitle.text = getString(R.string.text_rematch_air_condition)
        mBinding.layoutTitle.tvTitle.visibility = View.VISIBLE
        mBinding.layoutTitle.btnBack.setOnClickListener {
            finish()
        }

        mBinding.btnEnterMatch.setOnClickListener {
            // The result of this request arrives through the enterMatchMode observer set up in
            // initData.
            mViewModel.enterMatchMode(deviceId)
        }
        mBinding.btnSelectBrand.setOnClickListener {

            val paths = arrayOf<Pair<String, String>>("data" to deviceId)
            val intent = Intent(this, BrandSelectActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent.putExtras(paths.toBundle())
            startActivity(intent)
        }
        mBinding.btnCancel.setOnClickListener {//设备未绑定

            // Confirming the dialog closes this screen without pairing.
            showCommonNoticeDialog("设备未绑定激活，确定要取消吗？") {
                finish()
            }
        }

        mBinding.btnSkip.setOnClickListener {
            // Only an activated skip button shows the warning; a click on an inactive button does
            // nothing.
            if(it.isActivated){//已选中
                showCommonNoticeDialog("遥控配对尚未完成，只能使用插座的开关功能，不能使用APP控制空调打开/关闭，调节温度等操作。确认”跳过”，后续仍可以重新匹配空调遥控器!") {
                    finish()
                }
            }
        }

    }

    override fun createViewBinding(): ActivityRemoteMatchTypeBinding {
        return ActivityRemoteMatchTypeBinding.inflate(layoutInflater)
    }

    override fun isNeedEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded after super.onCreate so finishIfLive can reach this screen.
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscription made in initData before the static reference is cleared.
        EventBus.getDefault().post(MQTTEvent("unsubscribe_ac_remote"))
        instance = null
    }
}
