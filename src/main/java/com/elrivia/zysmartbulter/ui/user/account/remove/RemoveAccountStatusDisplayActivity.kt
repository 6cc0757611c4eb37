/*
 * Shows the outcome of an account removal request in one of two modes, chosen by the TYPE extra:
 * submitted successfully, or under review with the reason shown. The keys and go are private, so
 * callers must use displaySubmitSuccess or displayReviewing. initView reads the mode through
 * isReviewStatus and sets the title, body text and icon to match.
 */
package com.elrivia.zysmartbulter.ui.user.account.remove

import android.content.Context
import android.content.Intent
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRemoveAccountStatusDisplayBinding
import com.elrivia.zysmartbulter.module.base.BaseActivity

class RemoveAccountStatusDisplayActivity: BaseActivity<ActivityRemoveAccountStatusDisplayBinding>() {

    companion object{
        private const val TYPE = "type"
        private const val SUBMIT_SUCCESS = 0
        private const val REVIEWING = 1
        private const val REASON = "reason"

        /**
         * The reason extra is added only when text is non-null, so displaySubmitSuccess never
         * sends one.
         */
        private fun go(ctx: Context, type: Int, text: String? = null){
            val intent = Intent(ctx,RemoveAccountStatusDisplayActivity::class.java)
            intent.putExtra(TYPE,type)
            text?.let {
                intent.putExtra(REASON,it)
            }
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun displaySubmitSuccess(ctx: Context){
            go(ctx, SUBMIT_SUCCESS)
        }

        @JvmStatic
        fun displayReviewing(ctx: Context,reason: String){
            go(ctx, REVIEWING,reason)
        }
    }

    private val reason by lazy {
        // A missing reason becomes an empty string, so the review text still formats.
        intent.getStringExtra(REASON) ?: ""
    }

    /**
     * A missing TYPE falls back to SUBMIT_SUCCESS, and any value other than REVIEWING shows the
     * success layout.
     */
    private fun isReviewStatus() = intent.getIntExtra(TYPE, SUBMIT_SUCCESS) == REVIEWING

    override fun initData() {

    }

    override fun createViewBinding(): ActivityRemoveAccountStatusDisplayBinding {
        return ActivityRemoveAccountStatusDisplayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.navBar.back.setOnClickListener {
            finish()
        }
        if(isReviewStatus()){
            mBinding.tipValueText.text = getString(R.string.tip_review_remove_account_title)
            // The reason is placed into the format placeholder of the review content string
            // resource.
            mBinding.contentText.text = String.format(getString(R.string.tip_review_remove_account_content),reason)
            mBinding.iconView.setImageResource(R.mipmap.icn_clock_blue)
        }else{
            mBinding.tipValueText.text = getString(R.string.tip_submit_remove_account_title)
            mBinding.contentText.text = getString(R.string.tip_submit_remove_account_content)
            mBinding.iconView.setImageResource(R.mipmap.icn_status_success)
        }
    }

}
