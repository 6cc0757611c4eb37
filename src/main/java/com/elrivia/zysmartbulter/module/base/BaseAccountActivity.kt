/*
 * Shared base for account forms: it reads the phone, password and code fields by fixed view ids,
 * validates them and shows toasts on failure, builds a clickable agreement line and runs a resend
 * countdown on a TextView. Subclasses wire their own widgets in initAccountWidgets, which initView
 * calls, so a layout used here needs the ids that each helper looks up. The countdown object is
 * created on first use, reused by later starts and cancelled in onDestroy.
 */
package com.elrivia.zysmartbulter.module.base

import com.elrivia.zysmartbulter.util.PasswordRule as PasswordValidator
import com.elrivia.zysmartbulter.util.ToastUtil
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.mvvm.BaseViewModel
import com.elrivia.zysmartbulter.module.util.TvTimeCounter
import com.elrivia.zysmartbulter.ui.user.login.AgreementActivity

/**
 * 因为很多登录页面是相似的，所以将一些登录界面需要做的事从中分离。
 */
abstract class BaseAccountActivity<V : ViewBinding, VM : BaseViewModel> : BaseMVVMActivity<V, VM>() {

    /**
     * Created on the first startCount call and kept for the life of the activity, so repeated
     * calls reuse one counter object, which onDestroy cancels.
     */
    private var tvTimer: TvTimeCounter? = null

    /**
     * Each getter looks its field up on every read and returns the current text; the ids must
     * exist in the subclass layout.
     */
    protected val phone: String get() = findViewById<EditText>(R.id.et_phone)?.text.toString()
    protected val password: String get() = findViewById<EditText>(R.id.et_password)?.text.toString()
    protected val verCode: String get() = findViewById<EditText>(R.id.et_ver_code)?.text.toString()

    /**
     * Hook for subclasses to set up their widgets; initView delegates to it, so an override of
     * initView that skips super also skips this.
     */
    abstract fun initAccountWidgets()

    override fun initView() {
        initAccountWidgets()
    }

    /**
     * Builds the agreement sentence from a format string holding two titles, then turns each title
     * into a colored, non-underlined, clickable range that opens the matching agreement page.
     */
    open fun initAgreement(tv: CheckBox, color: Int) {
        /**
         * 用特定的颜色高亮超链接，也包括去掉背景高亮色
         */
        val des: ForegroundColorSpan = ForegroundColorSpan(color)
        // A second span object is needed because attaching the same span object again only moves
        // it to the new range.
        val des2: ForegroundColorSpan = ForegroundColorSpan(color)
        val formatAgreement: String = getString(R.string.format_agreement)
        val tipUserAgreement: String = getString(R.string.title_user_agreement)
        val tip2PrivacyPolicy: String = getString(R.string.title_privacy_policy)
        val fullTip: String = String.format(formatAgreement, tipUserAgreement, tip2PrivacyPolicy)
        val spannableStringBuilder = SpannableStringBuilder(fullTip)
        // indexOf finds the first occurrence of each title in the formatted text, and each range
        // runs from there over that title's length.
        val start1: Int = fullTip.indexOf(tipUserAgreement)
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline while keeping the rest of the link styling
                // from super.
                ds.isUnderlineText = false
            }
        }
        spannableStringBuilder.setSpan(
            clickableSpan2,
            start1,
            start1 + tipUserAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val start2: Int = fullTip.indexOf(tip2PrivacyPolicy)
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannableStringBuilder.setSpan(
            clickableSpan1,
            start2,
            start2 + tip2PrivacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The color spans cover the same ranges as the clickable spans and give the titles the
        // color passed in.
        spannableStringBuilder.setSpan(des, start1, start1 + tipUserAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(des2, start2, start2 + tip2PrivacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannableStringBuilder
        tv.highlightColor = Color.TRANSPARENT //这句话可以去掉背景色
        // LinkMovementMethod routes touches on the text to the ClickableSpan onClick handlers;
        // without it the titles do not respond to taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns the checkbox state and shows a toast when it is unchecked; a view with id
     * cb_agreement must exist in the layout.
     */
    protected fun isAgreementChecked(): Boolean {
        val isChecked: Boolean = findViewById<CheckBox>(R.id.cb_agreement).isChecked
        if (!isChecked) {
            ToastUtil.showToast(R.string.tip_agreement_not_checked)
        }
        return isChecked
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tvTimer != null) {
            tvTimer?.cancelCount()
        }
    }

    /**
     * Checked shows the password as plain text; unchecked masks it again.
     */
    fun setPasswordVisibilityAction(cb: CheckBox, et: EditText) {
        cb.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                et.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                et.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /**
     * 开始倒计时
     */
    open fun startCount(tv: TextView) {
        if (tvTimer == null) {
            // 60 seconds in 1-second steps, the same values as createCommonTvTimeCounter in the
            // base activity; only the TextView from the first call is used, since later calls keep
            // the existing counter.
            tvTimer = TvTimeCounter(tv, 1000L * 60, 1000L)
        }
        if (tvTimer != null) {
            tvTimer?.start()
        }
    }

    /**
     * Passes 0 for the privacy policy, while toUserAgreement passes 1.
     */
    fun toPrivacyPolicy() {
        AgreementActivity.go(this, 0)
    }

    fun toUserAgreement() {
        AgreementActivity.go(this, 1)
    }

    /**
     * 判断用户是否正确输入了验证码
     */
    protected fun verifyCodeIsOk(): Boolean {
        // Returns false without a toast when the layout has no et_ver_code field; otherwise any
        // input of at least 6 characters passes, so 5 digits fail and show the toast.
        val etVerCode: EditText? = findViewById(R.id.et_ver_code)
        if (etVerCode != null) {
            val code: String = etVerCode.text.toString()
            if (!TextUtils.isEmpty(code) && code.length >= 6) {
                return true
            }
            ToastUtil.showToast(R.string.tip_input_right_verify_code)
        }
        return false
    }

    /**
     * 判断用户是否正确输入了密码
     */
    protected fun verifyPasswordIsOk(): Boolean {
        val etPassword: EditText? = findViewById(R.id.et_password)
        if (etPassword != null) {
            val pwd: String = etPassword.text.toString()
            // Needs at least 6 characters and the PasswordRule check to pass; on failure the toast
            // reuses the password hint text.
            if (!TextUtils.isEmpty(pwd) && pwd.length >= 6 && PasswordValidator.isValid(pwd)) {
                return true
            }
            ToastUtil.showToast(R.string.hint_input_password)
        }
        return false
    }

    /**
     * 判断用户是否正确输入了手机号
     */
    protected  fun verifyPhoneIsOk(): Boolean {
        val etPhone: EditText? = findViewById(R.id.et_phone)
        if (etPhone != null) {
            val phoneNum: String = etPhone.text.toString()
            // Only emptiness and a minimum length of 11 characters are checked, so 10 digits fail
            // and 11 or more pass.
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length >= 11) {
                return true
            }
            ToastUtil.showToast(R.string.tip_input_right_phone_number)
        }
        return false
    }
}
