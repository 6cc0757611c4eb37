/*
 * Decides where the app goes at launch. On first use it shows a privacy dialog built from an asset
 * text file; otherwise it waits two seconds and opens the login or main screen, depending on
 * whether a token is stored. initData picks the branch from the MMKVUtil first-use flag. In the
 * dialog, agreeing clears that flag and forwards, while cancelling finishes the activity. The
 * delayed forward is held in forwardJob so that onDestroy can cancel it.
 */
package com.elrivia.zysmartbulter.ui.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.ui.user.login.AgreementActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * App启动页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ViewBinding>() {
    /**
     * Kept in a field so the button listeners can close the dialog that contains them.
     */
    private var protocolDialog: AlertDialog? = null
    /**
     * Stays null on first launch, because the dialog buttons drive navigation there instead.
     */
    private var forwardJob: Job? = null

    /**
     * A null or empty token goes to login and anything else goes to main; finishing afterwards
     * keeps Back from returning to the splash.
     */
    private fun forwardNext() {
        if (TokenUtil.getToken().isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * 弹出协议提示框
     */
    private fun startDialog() {

        // The placeholders are replaced before any span offsets are taken, so every index below
        // refers to the substituted text.
        val protocol = this.assets.open("user_privacy.txt").use { it.readBytes() }.toString(Charsets.UTF_8)
            .replace("APP_NAME", this.getString(R.string.app_name))
            .replace("USER_PROTOCOL", this.getString(R.string.title_user_agreement))
            .replace("PRIVACY_POLICY", this.getString(R.string.title_privacy_policy))
        val builder = SpannableStringBuilder()
        builder.append(protocol)
        val view = View.inflate(baseContext, R.layout.dialog_user_privacy, null)
        val dialogBuilder = AlertDialog.Builder(this)
        // Back presses and outside taps cannot dismiss the dialog, so only the two buttons close
        // it.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(view)
        protocolDialog = dialogBuilder.create()
        val win: Window? = protocolDialog?.window
        if (win != null) {
            with(win) {
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning flags replaces the window's existing flags with dim-behind alone,
                // which is what lets dimAmount 0.5 darken the screen behind.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                lp.dimAmount = 0.5f
                attributes = lp

                val contentView = view.findViewById<TextView>(R.id.content_tv)
                val cancel = view.findViewById<TextView>(R.id.cancel_tv)
                val agree = view.findViewById<TextView>(R.id.agree_tv)
                cancel.setOnClickListener {
                    protocolDialog?.cancel()
                    finish()
                }
                agree.setOnClickListener {
                    protocolDialog?.cancel()
                    // The flag is cleared only here, so a user who cancels sees the dialog again
                    // on the next launch.
                    MMKVUtil.saveFirstTimeUseApp(false)
                    forwardNext()
                }
                //设置用户协议点击事件
                val str1 = "《"
                // The first 《 starts the user agreement link, and the span covers six characters
                // from that point.
                val userPosition = protocol.indexOf(str1)
                val s1 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AgreementActivity.go(this@SplashActivity, 1)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // A blue colour with no underline replaces the default link styling.
                        ds.color = baseContext.getColor(R.color.color_text_blue_1890ff)
                        ds.isUnderlineText = false
                    }
                }
                builder.setSpan(s1, userPosition, userPosition + 6, 0)
                //设置隐私政策点击事件
                val privacyPolicy = protocol.lastIndexOf(str1)
                val s2 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AgreementActivity.go(this@SplashActivity, 0)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = baseContext.getColor(R.color.color_text_blue_1890ff)
                        ds.isUnderlineText = false
                    }
                }
                builder.setSpan(
                    s2,
                    privacyPolicy,
                    privacyPolicy + 6,
                    0
                )
                with(contentView) {
                    // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick
                    // handlers.
                    movementMethod = LinkMovementMethod.getInstance()
                    setText(builder, TextView.BufferType.SPANNABLE)
                }
            }
        }
        protocolDialog?.show()
    }

    override fun createViewBinding(): ViewBinding? {
        return null
    }

    override fun initData() {
        if (MMKVUtil.getFirstTimeUseApp()) {
            startDialog()
        } else {
            // launch overrides the scope's Main dispatcher with IO for the 2000 ms wait before
            // forwardNext runs.
            forwardJob = CoroutineScope(Dispatchers.Main + Job()).launch(Dispatchers.IO) {
                delay(2000)
                forwardNext()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling a pending delay stops the next screen from opening after the splash has been
        // destroyed.
        forwardJob?.cancel()
        super.onDestroy()
    }
}
