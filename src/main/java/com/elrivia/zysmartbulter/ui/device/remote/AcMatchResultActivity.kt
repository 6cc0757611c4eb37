/*
 * Shows the outcome of an air-conditioner remote match and sends the user on from there. Callers
 * launch it through the companion helpers, which put a result code and a device id into the
 * intent. initView reads that code and either switches the screen to failure text or keeps the
 * success layout. On success, the button asks the view model for the bonded device detail. The
 * observer in initData then opens the control screen and closes the matching screens.
 */
package com.elrivia.zysmartbulter.ui.device.remote

import android.content.Context
import android.content.Intent
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityAcMatchResultBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.vm.remote.RemoteViewModel

class AcMatchResultActivity : BaseMVVMActivity<ActivityAcMatchResultBinding, RemoteViewModel>() {

    companion object {

        const val SUCCESS = 0
        const val REMOTE_MATCH_FAILED = 1
        const val BRAND_MATCH_FAILED = 2
        const val DEVICE_NOT_POWERED_UP = 3

        /**
         * Being private, it can only be reached through the four helpers below, so "data" always
         * holds one of the four codes.
         */
        private fun start(context: Context, type: Int,deviceId: String){
            val it = Intent(context, AcMatchResultActivity::class.java)
            it.putExtra("data", type)
            it.putExtra("deviceId", deviceId)
            context.startActivity(it)
        }

        fun success(context: Context,deviceId: String) = start(context, SUCCESS,deviceId)

        fun remoteMatchFailed(context: Context,deviceId: String) = start(context, REMOTE_MATCH_FAILED,deviceId)

        fun brandMatchFailed(context: Context,deviceId: String) = start(context, BRAND_MATCH_FAILED,deviceId)

        fun notPoweredUp(context: Context,deviceId: String) = start(context, DEVICE_NOT_POWERED_UP,deviceId)

    }

    /**
     * The `!!` throws if the extra is absent, but every companion helper sets it.
     */
    private val deviceId by lazy { intent.getStringExtra("deviceId")!! }

    // Match result, one of the constants in the companion object
    private val type by lazy { intent.getIntExtra("data", 0) }

    override fun createViewBinding(): ActivityAcMatchResultBinding = ActivityAcMatchResultBinding.inflate(layoutInflater)

    override fun initData() {
        // This runs after getBondedDeviceDetail, which the button calls only in the SUCCESS case.
        mViewModel.bondedDeviceDetail.observe(this) {
            MultiRoomControlActivity.control(
                it.type!!,
                0,
                deviceId = it.deviceId,
                activity = this
            )
            // This closes this screen after the control screen is started, then asks
            // RemoteMatchTypeActivity to finish if it is still open.
            finish()
            RemoteMatchTypeActivity.finishIfLive()
        }

    }

    override fun initView() {
        mBinding.topToolbarTb.titleTv.text = getString(R.string.text_rematch_air_condition)
        mBinding.topToolbarTb.titleTv.visibility = View.VISIBLE
        mBinding.topToolbarTb.backIb.setOnClickListener { finish() }

        // SUCCESS and any unknown code skip this block, so the layout's default success content
        // stays.
        if (REMOTE_MATCH_FAILED == type || BRAND_MATCH_FAILED == type || DEVICE_NOT_POWERED_UP == type) {
            mBinding.ivResult.setImageResource(R.mipmap.ic_match_failed)
            mBinding.tvResult.text = getString(R.string.msg_matched_fail)
            when (type) {
                REMOTE_MATCH_FAILED -> mBinding.tvResultTip.text = "没有找到与你的空调匹配的遥控型号，请重新试试\n建议选择【按品牌匹配】"
                BRAND_MATCH_FAILED -> mBinding.tvResultTip.text = "没有找到与你空调匹配的遥控型号\n请重新试试吧！"
                DEVICE_NOT_POWERED_UP -> mBinding.tvResultTip.text = "设备未上电"
            }
            mBinding.topToolbarTb.lastTextTv.text = getString(R.string.text_match_cancel)
            mBinding.topToolbarTb.lastTextTv.visibility = View.VISIBLE
            mBinding.topToolbarTb.lastTextTv.setOnClickListener { back2MainPage() }
            mBinding.btnRematch.text = getString(R.string.text_rematch)
        }
        // For a failure code the button just returns to the previous screen to retry.
        mBinding.btnRematch.setOnClickListener {
            if (SUCCESS == type) mViewModel.getBondedDeviceDetail(deviceId)
            else finish()
        }
    }
}
