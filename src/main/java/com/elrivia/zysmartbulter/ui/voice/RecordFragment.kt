/*
 * Lists one category of voice-command records, 15 per request, with pull-to-refresh and load-more.
 * loadData stores the requested page and asks the view model for it. The cmdRecordResult observer
 * replaces the list when page 1 was asked for and appends otherwise, then adopts the page number
 * reported in the response. Rows for timed commands that are still pending show a cancel button
 * whose tag holds the record id. A successful cancel, like a clear sent from the activity, empties
 * the list and reloads page 1.
 */
package com.elrivia.zysmartbulter.ui.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.FragmentCmdRecordBinding
import com.elrivia.zysmartbulter.databinding.ItemVoiceCmdRecordBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.module.ktx.dealRefresh
import com.elrivia.zysmartbulter.module.mvvm.BaseMvvMFragment
import com.elrivia.zysmartbulter.net.bean.VoiceCmdRecordBean
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.vm.main.MainViewModel

/**
 * position is the category index sent with each request. It is overwritten from the arguments in
 * initData.
 */
class RecordFragment(var position: Int = 0) :
    BaseMvvMFragment<FragmentCmdRecordBinding, MainViewModel>() {

    init {
        // Kept in the arguments too: a page the system restores is made with no position and
        // reads it back in initData.
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * The page last requested, later replaced by the response's current page. A value of 1 tells
     * the observer to replace the list rather than append.
     */
    private var page = 1

    /**
     * Created lazily because requireContext only works once the fragment is attached.
     */
    private val adapter by lazy {
        object :
            BaseAdapter<VoiceCmdRecordBean, ItemVoiceCmdRecordBinding>(requireContext()) {
            /**
             * Set in initView. While it is null, tapping cancel does nothing.
             */
            var clickCallback: View.OnClickListener? = null
            override fun createViewBinding(
                viewGroup: ViewGroup?, viewType: Int
            ): ItemVoiceCmdRecordBinding {
                return ItemVoiceCmdRecordBinding.inflate(
                    LayoutInflater.from(context), viewGroup, false
                )
            }

            override fun bind(
                holder: BaseViewHolder<ItemVoiceCmdRecordBinding>,
                binding: ItemVoiceCmdRecordBinding, itemData: VoiceCmdRecordBean, position: Int
            ) {
                binding.executeAtText.text = itemData.cmdStr
                // A row is cancellable only when it is timed and executeState is 0. For example,
                // isTiming 1 with executeState 0 gets the blue cancel button. isTiming 0 with
                // executeState 1 shows grey "submit execute" text, and any executeState above 1
                // shows "cancel execute".
                if (itemData.isTiming <= 0 || itemData.executeState != 0) {
                    binding.contentText.setText(
                        if (itemData.executeState > 1) {
                            R.string.text_cancel_execute
                        } else R.string.text_submit_execute
                    )
                    // Rows are recycled, so a row that was cancellable before must lose its
                    // listener here.
                    binding.contentText.setOnClickListener(null)
                    binding.contentText.setBackgroundResource(R.color.color_transparent)
                    binding.contentText.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_text_grey_949494
                        )
                    )
                } else {
                    binding.contentText.setText(R.string.text_cancel)
                    // initView's callback reads this id back as a Long.
                    binding.contentText.tag = itemData.id
                    binding.contentText.setOnClickListener { clickCallback?.onClick(it) }
                    binding.contentText.setBackgroundResource(R.drawable.selector_blue_button_enable)
                    binding.contentText.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_text_white
                        )
                    )
                }
                // The row is hidden first and shown again only for timed records, so a recycled
                // row doesn't keep an old execution time.
                binding.buttonText.visibility = View.GONE
                if (itemData.isTiming > 0) {
                    binding.buttonText.visibility = View.VISIBLE
                    binding.buttonText.text =
                        this@RecordFragment.getString(R.string.text_execute_at, DateUtil.format(itemData.timingAt))
                }
                binding.createAtText.text =
                    this@RecordFragment.getString(R.string.text_create_at, DateUtil.format(itemData.createAt))
            }

            override fun isDisplayNoDataView(): Boolean {
                return true
            }
        }
    }

    /**
     * Empties the adapter at once so old rows disappear while page 1 is being fetched.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        adapter.getDataList().clear()
        adapter.notifyDataSetChanged()
        loadData(1)
    }

    override fun initData() {
        position = requireArguments().getInt("position")
        loadData(1)
        val cmdRecordResult = mViewModel.cmdRecordResult
        cmdRecordResult.observe(this) {
            // For example, after loadData(1) the records replace the list. After a load-more to
            // page 3 they are appended, and page then takes the response's current value.
            adapter.refreshAdapter(
                it.records ?: ArrayList(),
                page == 1
            )
            page = it.current.toInt()
            dealRefresh(it, mBinding.refreshLayout)
        }

        val cancelRecordResult = mViewModel.cancelRecordResult
        cancelRecordResult.observe(this) {
            if (it) {
                clearList()
            }
        }
    }

    override fun initView() {
        // Turns the tag set in bind back into a record id and asks the view model to cancel that
        // record. Success arrives through cancelRecordResult.
        adapter.clickCallback = View.OnClickListener { v ->
            val recordId = v.tag.toString().toLong()
            mViewModel.cancelCmdRecord(recordId)
        }
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the page after the one the last response reported.
                loadData(page + 1)
            }
        })
    }

    /**
     * The parameter shares the field's name, so this.page is what stores the request. Each call
     * asks for 15 records of this fragment's category.
     */
    override fun loadData(page: Int) {
        this.page = page
        mViewModel.getVoiceCmdRecordSet(position, this.page, 15)
    }


    override fun createViewBinding(): FragmentCmdRecordBinding {
        return FragmentCmdRecordBinding.inflate(layoutInflater)
    }
}
