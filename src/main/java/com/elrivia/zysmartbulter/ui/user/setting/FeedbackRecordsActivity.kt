/*
 * Shows the user's feedback records in a vertical list with pull-to-refresh and load-more. The
 * first load and every refresh request page 1, and load-more requests the page after the last one
 * received. Each feedbackRecordsResult response either replaces or extends the adapter's list and
 * updates the tracked page. It is then passed with the refresh layout to dealRefresh.
 */
package com.elrivia.zysmartbulter.ui.user.setting

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityFeedbackRecordsBinding
import com.elrivia.zysmartbulter.module.ktx.dealRefresh
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class FeedbackRecordsActivity:BaseMVVMActivity<ActivityFeedbackRecordsBinding,MainViewModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Page number of the latest response, not of the latest request, so a failed load-more leaves
     * it unchanged.
     */
    private var page = 1

    private val mAdapter by lazy { FeedbackRecordAdapter(this) }

    override fun initData() {
        mViewModel.getFeedbackRecord(1)
        mViewModel.feedbackRecordsResult.observe(this) {
            // Page 1 replaces the list, and later pages are appended to it.
            mAdapter.refreshAdapter(it.records, it.current == 1L)
            // Taken from the response: after page 2 arrives, page becomes 2 and the next load-more
            // asks for 3.
            page = it.current.toInt()
            dealRefresh(it,mBinding.refreshLayout)
        }
    }

    override fun initView() {
        mBinding.run {
            navBar.run {
                titleText.text = getString(R.string.feedback_records)
                titleText.visibility = View.VISIBLE
                backButton.setOnClickListener { finish() }
            }

            recyclerView.layoutManager = LinearLayoutManager(this@FeedbackRecordsActivity,RecyclerView.VERTICAL,false)
            recyclerView.adapter = mAdapter
            refreshLayout.setOnRefreshLoadMoreListener(this@FeedbackRecordsActivity)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one shown, which the observer appends to the list.
        mViewModel.getFeedbackRecord(page +1)
    }

    /**
     * Page 1 makes the observer replace the whole list and reset page to 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getFeedbackRecord(1)
    }

    override fun createViewBinding(): ActivityFeedbackRecordsBinding
    =ActivityFeedbackRecordsBinding.inflate(layoutInflater)

}
