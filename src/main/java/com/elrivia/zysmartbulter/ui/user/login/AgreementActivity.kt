/*
 * Shows one of three legal texts in a WebView, picked by an int type that the caller passes
 * through go(). initView sets the title and the WebView settings for that type. initData observes
 * configResult and requests the matching text from the view model. When a result arrives, its
 * value is wrapped in a fixed HTML shell and loaded as a page. An unknown type gets no title text
 * and no request, so the page stays blank.
 */
package com.elrivia.zysmartbulter.ui.user.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityAgreementBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class AgreementActivity : BaseMVVMActivity<ActivityAgreementBinding, MainViewModel>() {

    /**
     * A missing extra defaults to USER_AGREEMENT, so launching without go() shows the user
     * agreement.
     */
    private val type: Int by lazy {
        intent.getIntExtra(TYPE, USER_AGREEMENT)
    }

    /**
     * Wraps a body fragment in a page whose viewport is locked to device width with zoom disabled.
     * Images are stretched to full width, all margins and padding are cleared, and only vertical
     * scrolling is allowed. For example, "<p>Hi</p>" becomes the head string, then "<p>Hi</p>",
     * then "</body></html>".
     */
    private fun getHtmlData(bodyHTML: String): String {
        var head = ("<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\"/> "
                + "<style>img{max-width: 100%; width:100%; height:auto;}"
                + "* {margin: 0; padding: 0;}"
                + "html,body{width: 100%;height: 100%;position: absolute;"
                + "left: 0px;top: 0px;right: 0px;"
                + "overflow: hidden;overflow-y: auto;}"
                + "</style></head><body>")
        val foot = "</body></html>"
        head += bodyHTML
        head += foot
        return head
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initWeb() {
        //使用webview显示html代码
        val webSetting: WebSettings = mBinding.webView.settings
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.textSize = WebSettings.TextSize.NORMAL
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        // Network images stay enabled, so remote img tags in the fetched text can load.
        webSetting.blockNetworkImage = false
        webSetting.allowFileAccessFromFileURLs = true
        webSetting.allowUniversalAccessFromFileURLs = true


    }

    override fun initData() {
        // All three requests report through the same configResult. Whatever value arrives is
        // rendered as UTF-8 HTML with a null base URL.
        mViewModel.configResult.observe(this) {
            mBinding.webView.loadDataWithBaseURL(null, getHtmlData(it.value), "text/html", "utf-8", null);
        }
        // Any type other than the three constants reaches the empty else branch, so no request is
        // made.
        when (type) {
            PRIVACY_POLICY -> mViewModel.getPrivacyPolicy()
            USER_AGREEMENT -> mViewModel.getUserAgreement()
            LEGAL_INFO -> mViewModel.getLegalInfo()
            else -> {}
        }
    }

    override fun initView() {
        initWeb()
        mBinding.topToolbar.btnBack.setOnClickListener {
            finish()
        }
        mBinding.topToolbar.tvTitle.visibility = View.VISIBLE
        // Uses the same type mapping as initData. For an unknown type the title is made visible
        // but keeps whatever text the layout gives it.
        when (type) {
            PRIVACY_POLICY -> {
                mBinding.topToolbar.tvTitle.text = getString(R.string.privacy_policy)
            }

            USER_AGREEMENT -> {
                mBinding.topToolbar.tvTitle.text = getString(R.string.user_agreement)
            }

            LEGAL_INFO -> {
                mBinding.topToolbar.tvTitle.text = getString(R.string.legal_information)
            }

            else -> {}
        }
    }

    override fun createViewBinding(): ActivityAgreementBinding {
        return ActivityAgreementBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TYPE = "type"
        /**
         * These are the values callers pass to go(); anything else falls into the empty else
         * branches.
         */
        const val PRIVACY_POLICY = 0
        const val USER_AGREEMENT = 1
        const val LEGAL_INFO = 2

        @JvmStatic
        fun go(ctx: Context, type: Int) {
            ctx.startActivity(Intent(ctx, AgreementActivity::class.java).apply {
                putExtra(TYPE, type)
            })
        }
    }

}
