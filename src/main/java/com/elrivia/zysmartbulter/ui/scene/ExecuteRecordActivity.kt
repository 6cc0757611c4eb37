/*
 * Shows a paged list of scene execution records, with pull-to-refresh, load-more and a toolbar
 * button that clears the records. loadData stores the requested page and asks the view model for
 * 15 records. The sceneRecordResult observer hands each batch to the adapter and then takes the
 * page number from the response. Any boolResult emission empties the list and reloads from page 1.
 */
package com.elrivia.zysmartbulter.ui.scene

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySceneRecordBinding
import com.elrivia.zysmartbulter.databinding.ItemVoiceCmdRecordBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.module.ktx.dealRefresh
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.SceneRecordBean
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel

class ExecuteRecordActivity : BaseMVVMActivity<ActivitySceneRecordBinding, DeviceViewModel>() {

    /**
     * Holds the page last requested, then the response's current page once a result arrives;
     * load-more asks for this value plus one.
     */
    private var page = 1

    private val adapter by lazy {
        object : BaseAdapter<SceneRecordBean, ItemVoiceCmdRecordBinding>(baseContext) {
            override fun bind(
                holder: BaseViewHolder<ItemVoiceCmdRecordBinding>,
                binding: ItemVoiceCmdRecordBinding,
                itemData: SceneRecordBean,
                position: Int
            ) {
                binding.apply {
                    executeAtText.text = itemData.name
                    // A status of 2 or more shows text_timing_execute; 0, 1 or a negative status
                    // shows text_submit_execute.
                    contentText.setText(if (itemData.status > 1) R.string.text_timing_execute else R.string.text_submit_execute)
                    contentText.setBackgroundResource(R.color.color_transparent)
                    contentText.setTextColor(ContextCompat.getColor(context, R.color.color_text_grey_949494))
                    // Reset to hidden on every bind because recycled holders keep the previous
                    // row's visibility; it is shown again only when timingAt is positive.
                    buttonText.visibility = View.GONE
                    if (itemData.timingAt > 0) {
                        buttonText.visibility = View.VISIBLE
                        buttonText.text =
                            getString(R.string.text_execute_at, DateUtil.format(itemData.timingAt))
                    }
                    createAtText.text =
                        getString(R.string.text_create_at, DateUtil.format(itemData.createAt))
                }
            }

            override fun createViewBinding(
                viewGroup: ViewGroup?,
                viewType: Int
            ): ItemVoiceCmdRecordBinding {
                return ItemVoiceCmdRecordBinding.inflate(
                    LayoutInflater.from(context),
                    viewGroup,
                    false
                )
            }

            override fun isDisplayNoDataView(): Boolean {
                return true
            }
        }
    }

    /**
     * Empties the adapter right away so old rows vanish before the page-1 reload returns.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        adapter.dataList.clear()
        adapter.notifyDataSetChanged()
        loadData(1)
    }

    override fun initData() {
        loadData(1)
        mViewModel.sceneRecordResult.observe(this) { it ->
            adapter.refreshAdapter(it.records ?: mutableListOf(), page == 1)
            // The response's current value is converted to Int and becomes the base for the next
            // load-more, e.g. current 3 makes the next request page 4.
            page = it.current.toInt()
            dealRefresh(it, mBinding.refreshLayout)
        }
        // The emitted value is ignored, so every boolResult emission, true or false, clears and
        // reloads the list.
        mViewModel.boolResult.observe(this) {
            clearList()
        }
    }

    override fun initView() {
        mBinding.apply {
            topToolbar.apply {
                titleText.text = getString(R.string.text_execute_record)
                titleText.visibility = View.VISIBLE
                backButton.setOnClickListener {
                    finish()
                }
                rightButton.visibility = View.VISIBLE
                rightButton.text = getString(R.string.text_clear_unread)
                rightButton.setOnClickListener {
                    mViewModel.sceneExecuteRecordClear()
                }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
                adapter = this@ExecuteRecordActivity.adapter
            }
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // After page 2 has loaded, this requests page 3.
                    loadData(page + 1)
                }

                // Pull-to-refresh always restarts from page 1, so the next result is passed to the
                // adapter with the page-1 flag set.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(1)
                }
            })
        }
    }

    /**
     * The parameter shadows the field, so this.page is needed to store it; each request asks for
     * 15 records.
     */
    override fun loadData(page: Int) {
        this.page = page
        mViewModel.sceneExecuteRecord(this.page, 15)
    }

    override fun createViewBinding(): ActivitySceneRecordBinding {
        return ActivitySceneRecordBinding.inflate(layoutInflater)
    }
}
