/*
 * Shows a paged list of help-center entries for one problem class, whose id arrives in the
 * fragment arguments under CLASS_ID. Requests go through MainViewModel.getHelpCenterList, and
 * results come back through helpCenterListResult. The observer for that result feeds
 * HelpCenterListAdapter and the SmartRefresh layout. Pull-to-refresh asks for page 1, load-more
 * asks for the page after the last one the server reported, and tapping a row opens
 * HelpCenterDetailActivity with the item's id. Create instances with new(classId) so the argument
 * bundle exists before loadData runs.
 */
package com.elrivia.zysmartbulter.ui.user

import com.elrivia.zysmartbulter.util.DimensionUtil
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrivia.zysmartbulter.databinding.FragmentHelpCenterBinding
import com.elrivia.zysmartbulter.databinding.ItemHelpCenterListBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.module.ktx.dealRefresh
import com.elrivia.zysmartbulter.module.mvvm.BaseMvvMFragment
import com.elrivia.zysmartbulter.net.bean.HelpCenterItemBean
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class HelpCenterFragment : BaseMvvMFragment<FragmentHelpCenterBinding, MainViewModel>() {
    private val mAdapter by lazy { HelpCenterListAdapter(requireContext()) }
    /**
     * Holds the last page number confirmed by a server response, not the last one requested;
     * load-more adds one to it, so after a response with current 3 the next request is for page 4.
     */
    private var page = 1
    /**
     * Sends the request only when an arguments bundle exists, and the class id falls back to an
     * empty string if the key is missing. The result is not returned here; it arrives
     * asynchronously through helpCenterListResult.
     */
    override fun loadData(page: Int) {
        arguments?.let {
            mViewModel.getHelpCenterList(
                requireArguments().getString(CLASS_ID, ""), page, )
        }
    }

    override fun initData() {
        // The first page is requested before the observer is attached; LiveData hands its latest
        // value to a newly registered observer once the fragment is active.
        loadData(1)
        // Page 1 replaces the adapter data and later pages are appended; each result also settles
        // the refresh layout's state and records the page the server reports.
        mViewModel.helpCenterListResult.observe(this) {
            mAdapter.refreshAdapter(it.records, it.current == 1L)
            dealRefresh(it, mBinding.refreshLayout)
            page = it.current.toInt()
        }
    }

    override fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adds a 16 dp gap below every row, converted to pixels for the current screen
                    // density.
                    outRect.bottom = DimensionUtil.dp2px(requireContext(), 16f)
                }
            })
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(page + 1)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1)
            }
        })
        // Only the bean's id is passed on; the position and the clicked view are not used.
        mAdapter.setOnItemClickListener { position, bean, view ->
            HelpCenterDetailActivity.display(requireActivity(), bean.id)
        }
    }

    override fun createViewBinding(): FragmentHelpCenterBinding {
        return FragmentHelpCenterBinding.inflate(layoutInflater)
    }

    /**
     * Binds each HelpCenterItemBean to one row, showing only its title; refreshAdapter and
     * setOnItemClickListener used by the fragment are inherited from BaseAdapter.
     */
    class HelpCenterListAdapter(context: Context) :
        BaseAdapter<HelpCenterItemBean, ItemHelpCenterListBinding>(
            context
        ) {
        override fun bind(
            holder: BaseViewHolder<ItemHelpCenterListBinding>,
            binding: ItemHelpCenterListBinding,
            itemData: HelpCenterItemBean,
            position: Int
        ) {
            binding.apply {
                title.text = itemData.title
            }
        }

        override fun createViewBinding(
            viewGroup: ViewGroup?, viewType: Int
        ): ItemHelpCenterListBinding {
            // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
            // still supplies the layout params.
            return ItemHelpCenterListBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        }

    }

    companion object {
        private const val CLASS_ID = "problemClassId"
        @JvmStatic
        fun new(classId: String): HelpCenterFragment {
            val bundle = Bundle()
            bundle.putString(CLASS_ID, classId)
            val instance = HelpCenterFragment()
            instance.arguments = bundle
            return instance
        }
    }
}
