/*
 * Settings screen that routes to the account, feedback, about, agreement and notification pages,
 * and also handles cache clearing, update checks and logout. The update check runs as a chain
 * through MainViewModel: checkAppUpdate fills appVersionResult, and an update that needs a
 * download calls downloadFile. downloadResult then hands the file to CommUtil.installApk. Logout
 * goes from a confirmation dialog to mViewModel.logout, and a true logoutResult clears the token
 * and restarts at LoginActivity. initData attaches these observers, while initView wires the
 * clicks and fills the cache-size label.
 */
package com.elrivia.zysmartbulter.ui.user

import com.elrivia.zysmartbulter.util.ToastUtil
import com.elrivia.zysmartbulter.util.NotificationHelper
import android.content.Intent
import android.view.View
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySystemSettingsBinding
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.user.account.AccountAndSecurityActivity
import com.elrivia.zysmartbulter.ui.user.login.AgreementActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.ui.user.setting.AboutUsActivity
import com.elrivia.zysmartbulter.ui.user.setting.FeedbackActivity
import com.elrivia.zysmartbulter.util.CacheManager
import com.elrivia.zysmartbulter.util.CommUtil
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog

class SystemSettingsActivity : BaseMVVMActivity<ActivitySystemSettingsBinding, MainViewModel>() {
    override fun initData() {
        mViewModel.apply {
            // When needUpdate is set, CommUtil.checkAppVersionHandler receives the version info
            // and a callback, and that callback starts the download through the view model with
            // the URL and target path it is given. Otherwise a no-update toast is shown.
            appVersionResult.observe(this@SystemSettingsActivity){
                if (it.needUpdate){
                    CommUtil.checkAppVersionHandler(this@SystemSettingsActivity, it){ downloadUrl, filePath ->
                        downloadFile(downloadUrl, filePath)
                    }
                }else{
                    ToastUtil.showTextRes(R.string.msg_no_version_update)
                }
            }
            downloadResult.observe(this@SystemSettingsActivity){
                // The observed value goes straight to installApk, so it is whatever downloadFile
                // posts for the finished file.
                CommUtil.installApk(baseContext, it)
            }
            logoutResult.observe(this@SystemSettingsActivity) {
                // A false result leaves the user signed in and the screen unchanged.
                if (it){
                    // The token is cleared first, and LoginActivity is launched before
                    // BaseActivity.Key.clearAllActivity is called.
                    TokenUtil.clearToken()
                    val intent = Intent(this@SystemSettingsActivity, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    BaseActivity.Key.clearAllActivity()
                }
            }
        }
    }

    override fun initView() {
        // The cache size is read here once and again after each clear; nothing else refreshes the
        // label.
        setCacheInfo()
        mBinding.topToolbar.apply {
            tvTitle.text = getString(R.string.setting)
            tvTitle.visibility = View.VISIBLE
            ivBack.setOnClickListener { finish() }
        }
        mBinding.rlAccount.setOnClickListener {
            val intent = Intent(this, AccountAndSecurityActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is added to each of these three intents, even though they are
            // started from an activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        mBinding.rlFeedback.setOnClickListener {
            val intent = Intent(this, FeedbackActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        mBinding.rlAboutUs.setOnClickListener {
            val intent = Intent(this, AboutUsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        mBinding.rlAgreement.setOnClickListener {
            AgreementActivity.go(this, 1)//用户协议
        }
        mBinding.rlPrivacyPolicy.setOnClickListener {
            AgreementActivity.go(this, 0)//隐私政策
        }
        mBinding.rlNotification.setOnClickListener {
            NotificationHelper.openSettings(this)
        }
        mBinding.rlClearCache.setOnClickListener {
            val message = getString(R.string.tip_clear_cache)
            showCommonNoticeDialog(
                message, getString(R.string.tip),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm)
            ) { dialog ->
                ToastUtil.showText(getString(R.string.tip_clear_success))
                dialog.dismiss()
                // Clearing the cache runs off the main thread; the size label is refreshed afterwards
                Thread {
                    // setCacheInfo writes to a TextView, which Android allows only on the main
                    // thread, so it is posted back with runOnUiThread after clearAllCache returns
                    // on the worker thread.
                    CacheManager.getInstance().clearAllCache(this@SystemSettingsActivity)
                    runOnUiThread {
                        setCacheInfo()
                    }
                }.start()
            }
        }
        mBinding.rlCheckUpdate.setOnClickListener {
            // This only starts the request; the answer is handled by the appVersionResult observer
            // in initData.
            mViewModel.checkAppUpdate()
        }
        mBinding.tvAppVersion.text = "1.1.15"
        mBinding.tvBtnLogout.setOnClickListener {
            val message = getString(R.string.tip_logout)
            val cancel = getString(R.string.text_cancel)
            val confirm = getString(R.string.text_confirm)
            showCommonNoticeDialog(message, getString(R.string.tip), cancel, confirm) { dialog ->
                dialog?.dismiss()
                mViewModel.logout()
            }
        }
    }

    override fun createViewBinding(): ActivitySystemSettingsBinding {
        return ActivitySystemSettingsBinding.inflate(layoutInflater)
    }

    private fun setCacheInfo(){
        // getCacheSize returns text ready for the label, measured with this activity as context.
        mBinding.tvCacheSize.text = CacheManager.getInstance().getCacheSize(this)
    }
}
