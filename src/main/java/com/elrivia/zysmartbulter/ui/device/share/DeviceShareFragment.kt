/*
 * Shows a list of shared devices and lets the user accept, cancel or remove shares, either one row
 * at a time or in a batch selection mode. The integer `type` argument drives most of the
 * behaviour: the adapter mode, whether a status change removes or updates a row, and whether rows
 * can be opened or long-pressed. Single-row actions record their position in alterPos, and the
 * view model's result observer then uses that position to update the list. `selectAll` switches
 * the bottom bar and click handling in and out of selection mode, and remembers the page in
 * lastPosition for later recounts.
 */
package com.elrivia.zysmartbulter.ui.device.share

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.FragmentDeviceShareBinding
import com.elrivia.zysmartbulter.module.base.OnItemClickListener
import com.elrivia.zysmartbulter.module.mvvm.BaseMvvMFragment
import com.elrivia.zysmartbulter.net.bean.DeviceShareBean
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog

class DeviceShareFragment : BaseMvvMFragment<FragmentDeviceShareBinding, DeviceViewModel>() {

    /**
     * Read lazily from the "data" argument with a default of 0; requireArguments throws if the
     * fragment was created without a Bundle, so use newInstance.
     */
    private val type by lazy { requireArguments().getInt("data",0) }
    private val mAdapter by lazy { ShareListAdapter(type == 0, requireContext()) }
    /**
     * Page index last passed to selectAll; calTotalCount and the boolResult observer read it, so
     * it stays 0 until selectAll runs.
     */
    private var lastPosition = 0

    /**
     * Row touched by the latest single cancel or confirm; if a second tap comes before the first
     * result, the observer acts on the newer row.
     */
    private var alterPos = 0

    companion object {
        fun newInstance(type: Int): DeviceShareFragment = DeviceShareFragment().apply {
            val args = Bundle()
            args.putInt("data", type)
            arguments = args
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 20dp below every row, the last one included.
                outRect.bottom = DimensionUtil.dp2px(requireContext(), 20f)
            }
        })
        mAdapter.listener = object :ShareListAdapter.OnButtonTapListener{
            override fun cancel(position: Int, itemData: DeviceShareBean) {
                // Status 2 for cancel and 1 for confirm, the same codes the batch button sends.
                mViewModel.alterSharedDeviceStatus(itemData.id,2)
                alterPos = position
            }

            override fun confirm(position: Int, itemData: DeviceShareBean) {
                mViewModel.alterSharedDeviceStatus(itemData.id,1)
                alterPos = position
            }

            override fun selectItem(position: Int, itemData: DeviceShareBean) {
                calTotalCount()
            }
        }

        setItemClickHandle()
    }

    override fun initData() {
        with(mViewModel) {
            getSharedList(type)
            deviceShareListResult.observe(this@DeviceShareFragment) {
                mAdapter.refreshAdapter(it)
            }
            deviceAlterShareStatusResult.observe(this@DeviceShareFragment) {
                // For type 0 the changed row is dropped; otherwise it stays and is marked state 1
                // in place, so only that row is redrawn.
                if (type == 0) {
                    mAdapter.removeItem(alterPos)
                } else {
                    mAdapter.dataList[alterPos].apply {
                        state = 1
                    }
                    mAdapter.notifyItemChanged(alterPos)
                }
            }

            // After any boolResult, selection mode is closed for the remembered page and the list
            // is reloaded from the server.
            boolResult.observe(this@DeviceShareFragment) {
                selectAll(lastPosition, false)
                getSharedList(type)
            }
        }
    }

    private fun calTotalCount() {
        val total = mAdapter.dataList?.size ?: 0
        // Accepted rows on the second page can't be selected, so the box counts only the others.
        val selectable = mAdapter.dataList?.count { !(lastPosition > 0 && it.state > 0) } ?: 0
        val selected = mAdapter.dataList?.count { it.isSelected } ?: 0
        // With 5 rows and 2 selected this shows "2/5", and the button is enabled.
        mBinding.countTv.text = "$selected/$total"
        mBinding.selectAllCb.isChecked = selectable == selected
        mBinding.controlBtn.isEnabled = selected > 0
    }

    /**
     * Passing true installs a null listener, which turns off opening and long-press removal while
     * rows are being selected.
     */
    private fun setItemClickHandle(isSelect: Boolean = false) {
        val listener = if (!isSelect) object : OnItemClickListener<DeviceShareBean> {
            override fun onItemClick(position: Int, itemData: DeviceShareBean?, view: View?) {
                if (type != 0) {
                    // For types other than 0, only rows with state 1 can be opened.
                    if (itemData?.state != 1) return
                }

                // Falls back to device type 0 when the row or its deviceType is null.
                MultiRoomControlActivity.control(type = itemData?.deviceType?:0, 0, activity = requireActivity(),deviceId = itemData?.deviceId)
            }

            override fun onItemLongClick(position: Int, itemData: DeviceShareBean?, view: View?) {
                if (type == 1) {
                    // Only type 1 offers removal; the row is removed locally right after the
                    // request is sent, without waiting for a result.
                    activity?.showCommonNoticeDialog(text = getString(R.string.msg_confirm_remove_item),title = getString(R.string.tip),listener = { dialog ->
                        dialog.dismiss()
                        mViewModel.removeSharedDeviceStatus(itemData!!.id.toLong())
                        mAdapter.removeItem(position)
                    })
                }
            }
        } else null
        mAdapter.setOnItemClickListener(listener)
    }

    fun selectAll(pagePosition: Int,isSelect:Boolean) {
        lastPosition = pagePosition
        // Page 0 offers cancel and later pages offer agree; this matches the status 2 or 1 that
        // the batch button sends.
        mBinding.controlBtn.text = if (pagePosition == 0) getString(R.string.text_cancel) else getString(
            R.string.text_agree)
        mBinding.controlBtn.setBackgroundResource(R.drawable.selector_blue_button_enable)
        // The checkbox and button listeners are attached only when entering selection mode; on
        // exit they stay attached, but the bar is hidden.
        if (isSelect) {
            mAdapter.dataList?.map {
                it.isSelected = true
                if (pagePosition > 0 && it.state > 0) {
                    it.isSelected = false
                }
            }
            calTotalCount()
            mBinding.selectAllCb.setOnClickListener {
                // on pages after the first, items that already have a state are not selectable
                val count = if(pagePosition > 0) mAdapter.dataList?.count { it.state != 1 } ?: 0 else mAdapter.dataList?.size ?: 0
                val selected = mAdapter.dataList?.count { it.isSelected } ?: 0
                // Example on page 1 with 4 rows, one of them in state 1: count is 3. With 2
                // selected, all 3 eligible rows become selected; with 3 selected, each eligible
                // row toggles, which clears them all.
                if (selected != count) {
                    mAdapter.dataList?.map {
                        if (pagePosition > 0 && it.state > 0) {
                            it.isSelected = false
                        } else {
                            it.isSelected = true
                        }
                    }
                    mAdapter.notifyDataSetChanged()

                } else {
                    mAdapter.dataList?.map {
                        if (pagePosition > 0 && it.state > 0) {
                            it.isSelected = false
                        } else {
                            it.isSelected = !it.isSelected
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
                calTotalCount()
            }
            mBinding.controlBtn.setOnClickListener {
                // Collects the ids of every selected row into one batch request.
                val selectTarget = mAdapter.dataList?.filter { it.isSelected }?.map { it.id }?.toMutableList()
                if (!selectTarget.isNullOrEmpty()) {
                    mViewModel.alterSharedDeviceStatus(selectTarget,if(pagePosition>0)1 else 2)
                } else {
                    ToastUtil.show(getString(R.string.msg_choice_option, getString(R.string.text_record)))
                }
            }
        }
        mBinding.bottomSelectCl.visibility = if (isSelect) View.VISIBLE else View.GONE
        setItemClickHandle(isSelect)
        mAdapter.setChooseItem(isSelect)
    }

    override fun createViewBinding(): FragmentDeviceShareBinding =
        FragmentDeviceShareBinding.inflate(layoutInflater)

}
