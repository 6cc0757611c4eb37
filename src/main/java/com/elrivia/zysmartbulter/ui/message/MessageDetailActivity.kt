/*
 * Shows the title, content and date of one message, chosen by the integer "from" extra. With 0 or
 * -1 the message arrives as JSON in the "alarm" or "system" extra and is shown at once in
 * initView. With a positive value the detail is fetched by the "id" extra through the view model.
 * It is shown when resultAlarmDetail emits and is then marked read.
 */
package com.elrivia.zysmartbulter.ui.message

import android.view.View
import com.google.gson.Gson
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityMessageDetailBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean
import com.elrivia.zysmartbulter.net.bean.IMessage
import com.elrivia.zysmartbulter.net.bean.SystemMessageBean
import com.elrivia.zysmartbulter.util.FormatUtil
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class MessageDetailActivity : BaseMVVMActivity<ActivityMessageDetailBinding, MainViewModel>() {
    /**
     * Read lazily once. A missing extra gives 0, which selects the alarm JSON path.
     */
    private val from: Int by lazy { intent.getIntExtra("from", 0) }

    override fun initData() {
        if (from > 0) {
            intent.getStringExtra("id")?.let { mViewModel.getAlarmMessageDetail(it) }
            mViewModel.resultAlarmDetail.observe(this) {
                showDetail(it)
                // The read key is the message id, a dash, then "0" or "1". For example, alarm
                // message 42 gives "42-1".
                mViewModel.markRead("${it.messageId}-${if (it.isSystemMessage) "0" else "1"}")
            }
        }
    }

    override fun initView() {
        mBinding.layoutNavBar.tvTitle.text = getString(R.string.message_detail)
        mBinding.layoutNavBar.tvTitle.visibility = View.VISIBLE
        mBinding.layoutNavBar.btnBack.setOnClickListener { finish() }

        if (from == 0) {
            // Gson returns null for a null JSON string, and showDetail accepts null by clearing
            // the title and content texts.
            showDetail(Gson().fromJson(intent.getStringExtra("alarm"), AlarmMessageBean::class.java))
        } else if (from == -1) {
            showDetail(Gson().fromJson(intent.getStringExtra("system"), SystemMessageBean::class.java))
        }
    }

    private fun showDetail(message: IMessage?) {
        mBinding.tvMessageTitle.text = message?.title
        mBinding.tvContent.text = message?.content
        // The date view is only written when a timestamp is present, so a message without one
        // leaves it unchanged.
        message?.timeStamp?.let { FormatUtil.formatDate(mBinding.tvDate, it.toLong()) }
    }

    override fun createViewBinding(): ActivityMessageDetailBinding = ActivityMessageDetailBinding.inflate(layoutInflater)
}
