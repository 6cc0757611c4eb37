/*
 * Shows one help-centre article. display() starts the screen with the article id under the "data"
 * extra. initData requests the detail for that id and, when it arrives, binds the bean to the
 * layout and renders its HTML content in a WebView that is configured in initView. onDestroy
 * blanks, clears, detaches and destroys the WebView before the activity is torn down.
 */
package com.elrivia.zysmartbulter.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityHelpCenterDetailBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import kotlin.jvm.JvmStatic

class HelpCenterDetailActivity : BaseMVVMActivity<ActivityHelpCenterDetailBinding, MainViewModel>(){

   override fun initData() {
      // A missing extra becomes an empty id rather than null.
      mViewModel.getHelpCenterItemDetail(intent.getStringExtra("data") ?: "")
      mViewModel.helpCenterDetailResult.observe(this){ it: HelpCenterDetailBean ->
         mBinding.helpCenterDetail = it
         // With a null base URL and history URL, the HTML is loaded as inline data with UTF-8
         // encoding.
         mBinding.webWv.loadDataWithBaseURL(null, it.contentInfo, "text/html", "utf-8", null)
      }
   }

   @SuppressLint("SetJavaScriptEnabled")
   override fun initView() {
      mBinding.layoutNavBar.tvTitle.text = getString(R.string.detail)
      mBinding.layoutNavBar.tvTitle.visibility = View.VISIBLE
      mBinding.layoutNavBar.backIb.setOnClickListener { finish() }

      initWebView(mBinding.webWv)
   }

   @SuppressLint("SetJavaScriptEnabled")
   fun initWebView(webView: WebView) {
      val webSettings: WebSettings = webView.settings
      webSettings.supportMultipleWindows()
      webSettings.allowContentAccess = true
      webSettings.javaScriptCanOpenWindowsAutomatically = true
      webSettings.loadsImagesAutomatically = true
      webSettings.domStorageEnabled = true
      webSettings.databaseEnabled = true
      webSettings.javaScriptEnabled = true
      webSettings.displayZoomControls = false
      webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
      // Cached resources are used whenever they are present, even if stale, and the network is
      // used only on a cache miss.
      webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
   }


   override fun onDestroy() {
      // Loading empty content first stops the current page before the history and the cache,
      // including its disk files, are cleared.
      mBinding.webWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
      mBinding.webWv.clearHistory()
      mBinding.webWv.clearCache(true)

      (mBinding.webWv.parent as ViewGroup).removeView(mBinding.webWv)
      // The WebView is removed from its parent before destroy(), so no view hierarchy still
      // references a destroyed WebView.
      mBinding.webWv.destroy()
      super.onDestroy()
   }

   companion object{
      @JvmStatic
      fun display(ctx: Context, id: String){
         val intent = Intent(ctx, HelpCenterDetailActivity::class.java)
         // This key must match the one read in initData.
         intent.putExtra("data", id)
         ctx.startActivity(intent)
      }
   }

   override fun createViewBinding(): ActivityHelpCenterDetailBinding {
      return ActivityHelpCenterDetailBinding.inflate(layoutInflater)
   }
}
