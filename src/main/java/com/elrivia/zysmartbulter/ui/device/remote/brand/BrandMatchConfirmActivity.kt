/*
 * Walks the user through a brand's remote models one at a time to find the one that works with a
 * device. The brand's model list is requested through RemoteViewModel. For each model, a match
 * order is sent to the device and the position and banner image are shown. The yes button confirms
 * the current model. When the confirm result arrives, the success screen opens. The no button
 * moves to the next model, or opens the failure screen after the last one. The model list and the
 * current index are shared by the observers and the click handlers.
 */
package com.elrivia.zysmartbulter.ui.device.remote.brand

import com.elrivia.zysmartbulter.util.ToastUtil
import android.graphics.Typeface
import androidx.core.view.isVisible
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRemoteBrandConfirmBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.RemoteBrandModel
import com.elrivia.zysmartbulter.ui.device.remote.AcMatchResultActivity
import com.elrivia.zysmartbulter.vm.remote.RemoteViewModel
import unnamed.load

class BrandMatchConfirmActivity :
    BaseMVVMActivity<ActivityRemoteBrandConfirmBinding, RemoteViewModel>() {

    /**
     * Assigned only from the acBrandModels observer, and only with a non-empty list.
     */
    private var models: List<RemoteBrandModel>? = null

    /**
     * Both extras are read on first use, and the !! throws if the intent lacks them.
     */
    private val brandId by lazy { intent.getStringExtra("data")!! }

    private val deviceId by lazy { intent.getStringExtra("deviceId")!! }

    /**
     * A value of -1 means no model has been shown yet, so the first no-tap moves it to 0.
     */
    private var currentIndex = -1

    private fun setModelIndexText() {
        // For example, index 0 of 5 models shows "1/5" followed by the unit text.
        mBinding.indexText.text = "${currentIndex + 1}/${models?.size ?: 0}型号"
        mBinding.indexText.typeface = Typeface.DEFAULT_BOLD
        mBinding.indexText.textSize = 18f
        // Because this uses .let rather than ?.let, it runs even when the chain yields null. A
        // missing model, file info or path falls back to the bundled banner.
        models?.get(currentIndex)?.fileInfo?.filePath.let {
            if (it.isNullOrEmpty()) mBinding.ivBanner.setImageResource(R.mipmap.banner_brand_match)
            else mBinding.ivBanner.load(it)
        }
    }

    override fun initData() {
        mViewModel.getACBrandModels(brandId)
        mViewModel.acBrandModels.observe(this) {
            // An empty list closes the screen with a toast instead of starting the walk.
            if (it.isEmpty()) {
                finish()
                ToastUtil.show("该品牌没有型号数据！")
            } else {
                models = it
                // Advance to the first model and send its match order
                mBinding.noText.performClick()
            }
        }
        mViewModel.run {
            brandMatchSendOrder.observe(this@BrandMatchConfirmActivity) {
                // The label appears once a match order has been reported as sent.
                mBinding.labelText.isVisible = true
            }
            brandMatchConfirmResult.observe(this@BrandMatchConfirmActivity) {
                AcMatchResultActivity.success(this@BrandMatchConfirmActivity, deviceId)
                setResult(RESULT_OK)
                this@BrandMatchConfirmActivity.finish()
            }
        }
    }

    override fun initView() {
        mBinding.topToolbar.contentText.text = getString(R.string.msg_brand_match)
        mBinding.topToolbar.contentText.isVisible = true
        mBinding.topToolbar.ivBack.setOnClickListener { finish() }
        mBinding.contentText.text = "模式：制冷\n\n温度：26℃\n\n风速：中等\n\n指示灯：常亮"
        mBinding.yesText.setOnClickListener {
            // Confirms whichever model is currently displayed.
            mViewModel.brandMatchConfirm(deviceId, models!![currentIndex].id)
        }
        mBinding.noText.setOnClickListener {
            val size = models?.size ?: 0
            if (size == 0) {
                ToastUtil.show("该品牌没有型号数据！")
                return@setOnClickListener
            }
            // The index is incremented before the bounds check. With 3 models, taps land on 0, 1
            // and 2, and the fourth tap reaches 3, which leads to the failure screen.
            currentIndex++
            if (currentIndex < size) {
                mViewModel.brandSendMatchOrder(deviceId, models!![currentIndex].id)
                setModelIndexText()
            } else {
                AcMatchResultActivity.brandMatchFailed(this, deviceId)
                // The failure path also returns RESULT_OK, so the caller gets the same code as on
                // success.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun createViewBinding() = ActivityRemoteBrandConfirmBinding.inflate(layoutInflater)
}
