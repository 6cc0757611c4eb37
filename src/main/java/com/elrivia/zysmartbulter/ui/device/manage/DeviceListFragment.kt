/*
 * Shows one type of device in a two-column pull-to-refresh grid. Each device can be opened, or
 * renamed, shared or deleted from a popup menu, and a choose mode lets the user share several
 * devices at once. The type from newInstance is read lazily and sent with every refresh request.
 * The view model's LiveData results refill the adapter, start a new refresh after a delete, or
 * leave choose mode. shareAll switches choose mode on and off, updating item clicks, the bottom
 * bar, refresh and the adapter's selection state together.
 */
package com.elrivia.zysmartbulter.ui.device.manage

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.FragmentDeviceListBinding
import com.elrivia.zysmartbulter.module.bean.PopItemInfo
import com.elrivia.zysmartbulter.module.mvvm.BaseMvvMFragment
import com.elrivia.zysmartbulter.net.bean.DeviceListBean
import com.elrivia.zysmartbulter.ui.device.config.SwitchConfigActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.GridSpacingItemDecoration
import com.elrivia.zysmartbulter.widget.popup.popupMenuShow
import com.elrivia.zysmartbulter.widget.popup.showAddMemberDialog
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog

class DeviceListFragment : BaseMvvMFragment<FragmentDeviceListBinding, DeviceViewModel>() {

    /**
     * requireArguments throws if the fragment was created without arguments, so instances must
     * come from newInstance.
     */
    private val type by lazy { requireArguments().getInt("type") }
    private val mAdapter by lazy { DeviceManageAdapter(requireContext()) }

    companion object {
        fun newInstance(type: Int): DeviceListFragment {
            return DeviceListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun createViewBinding(): FragmentDeviceListBinding {
        return FragmentDeviceListBinding.inflate(layoutInflater)
    }

    /**
     * Recomputes the counter from the adapter's selection flags. With 5 items and 2 selected it
     * shows "2/5", leaves select-all unchecked and enables the button. An empty or null list shows
     * "0/0", checks select-all because 0 equals 0, and disables the button.
     */
    private fun calTotalCount() {
        val totalSize = mAdapter.dataList?.size ?: 0
        val selectSize = mAdapter.dataList?.count { it.isSelected } ?: 0
        mBinding.countTv.text = "$selectSize/$totalSize"
        mBinding.selectAllCb.isChecked = selectSize == totalSize
        mBinding.controlBtn.isEnabled = selectSize > 0
    }


    /**
     * The default false restores the control-page listener. shareAll passes its own flag, so click
     * handling follows choose mode.
     */
    private fun setItemClickHandle(isSelect: Boolean = false) {
        // Item clicks open the device control page only outside of choose mode
        mAdapter.setOnItemClickListener(if (isSelect) null else { _: Int, bean: DeviceListBean, _: View ->
            MultiRoomControlActivity.control(
                bean.type,
                0,
                activity = requireActivity(),
                deviceId = bean.deviceId
            )
        })
    }




    override fun initData() {

        // The observers are tied to the activity's lifecycle rather than the fragment view's. Null
        // or empty records still replace the list with an empty one, so old items are cleared.
        // finishRefresh stops the spinner in both branches.
        mViewModel.deviceBonedListResult.observe(requireActivity()) {
            if (it.records.isNullOrEmpty()) {
                mAdapter.refreshAdapter(arrayListOf())
            } else {
                mAdapter.refreshAdapter(it.records)
            }
            mBinding.refreshLayout.finishRefresh()
        }
        // autoRefresh goes through the refresh listener, which reloads the list after a delete.
        mViewModel.deviceDeleteResult.observe(requireActivity()) {
            mBinding.refreshLayout.autoRefresh()
        }
        // Any boolResult emission leaves choose mode. The cast requires the host activity to be
        // DeviceListActivity.
        mViewModel.boolResult.observe(requireActivity()) {
            shareAll(false)
            activity?.apply {
                (this as DeviceListActivity).changeLastTitle(false)
            }
        }
    }

    override fun initView() {
        mBinding.refreshLayout.setEnableLoadMore(false)
        // This listener is the only place a reload is requested; every autoRefresh call ends up
        // here.
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getAllBonedDeviceList(type)
        }
        mBinding.rvDevices.adapter = mAdapter
        mBinding.rvDevices.layoutManager = GridLayoutManager(requireContext(), 2)
        // The span count of 2 matches the GridLayoutManager columns, with 16dp spacing.
        mBinding.rvDevices.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DimensionUtil.dp2px(requireContext(), 16f),
                true
            )
        )
        setItemClickHandle(false)
        mAdapter.listener = object : DeviceManageAdapter.OnConfigTapListener {
            override fun checkChange(position: Int, itemData: DeviceListBean) {
                // Each checkbox change updates the counter, select-all and button state.
                calTotalCount()
            }
            override fun config(v: View, position: Int, itemData: DeviceListBean) {
                val items = arrayListOf<PopItemInfo>().apply {
                    // Shared devices offer only the delete entry.
                    if (!itemData.isShareDevice) {
                        add(PopItemInfo(R.mipmap.icn_pop_reselect, getString(R.string.edit_device_name)))
                        add(PopItemInfo(R.mipmap.icn_pop_share, getString(R.string.share_device)))
                    }
                    add(PopItemInfo(R.mipmap.icn_pop_trash, getString(R.string.delete_device)))
                }
                activity?.let { act ->
                    act.popupMenuShow(v, items) {
                        // The popup passes back the icon resource of the chosen entry, which
                        // serves as its identifier. Delete sends itemData.id, while rename and
                        // share use deviceId.
                        when (it) {
                            R.mipmap.icn_pop_reselect -> SwitchConfigActivity.config(act, itemData.deviceId, itemData.type)
                            R.mipmap.icn_pop_share -> act.showAddMemberDialog { account ->
                                mViewModel.shareDevice(itemData.deviceId, account)
                            }

                            R.mipmap.icn_pop_trash -> act.showCommonNoticeDialog(
                                getString(R.string.tip_delete_device),
                                getString(R.string.tip),
                                listener = { dialog ->
                                    dialog.dismiss()
                                    mViewModel.deleteDevice(itemData.id)
                                }
                            )

                            else -> ToastUtil.showToast(R.string.developing)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting runs the reset and refresh after onResume returns. Choose mode is left on each
        // resume, and the list is then reloaded.
        mBinding.root.post {
            if (mAdapter.isChooseMode) {
                shareAll(false)
                activity?.apply {
                    (this as DeviceListActivity).changeLastTitle(false)
                }
            }
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 分享多个设备
     */
    fun shareAll(isSelect: Boolean) {
        // The button label and background are set in both modes. The click listeners below are
        // attached only when entering choose mode.
        mBinding.controlBtn.text = getString(R.string.text_share)
        mBinding.controlBtn.setBackgroundResource(R.drawable.selector_blue_button_enable)
        if (isSelect) {
            mAdapter.dataList?.forEach {
                it.isSelected = true
            }
            calTotalCount()
            // If some items are unselected, all become selected. If all are selected, toggling
            // each one clears them. For example, 3 of 5 selected becomes 5 of 5, and 5 of 5
            // becomes 0 of 5.
            mBinding.selectAllCb.setOnClickListener {
                val size = mAdapter.dataList?.size ?: 0
                val selectSize = mAdapter.dataList?.count { it.isSelected } ?: 0
                if (selectSize != size) {
                    mAdapter.dataList?.forEach {
                        it.isSelected = true
                    }
                    mAdapter.notifyDataSetChanged()
                    calTotalCount()
                } else {
                    mAdapter.dataList?.forEach {
                        it.isSelected = !it.isSelected
                    }
                    mAdapter.notifyDataSetChanged()
                    calTotalCount()
                }
            }
            // Collects the deviceIds of selected items. An empty selection shows a toast instead
            // of the account dialog.
            mBinding.controlBtn.setOnClickListener {
                val list = mAdapter.dataList?.filter {
                    it.isSelected
                }?.map { it.deviceId }?.toMutableList()
                if (!list.isNullOrEmpty()) {
                    activity?.run {
                        showAddMemberDialog { account ->
                            mViewModel.shareAllDevice(list, account)
                        }
                    }
                } else {
                    ToastUtil.showToast(R.string.msg_select_device)
                }
            }
        }
        // Refresh is turned off while choosing and turned back on when choose mode ends.
        mBinding.refreshLayout.setEnableRefresh(!isSelect)
        mBinding.bottomSelectCl.visibility = if (isSelect) View.VISIBLE else View.GONE
        setItemClickHandle(isSelect)
        // setChooseItem is called last, after the click handling and the bottom bar have been
        // updated.
        mAdapter.setChooseItem(isSelect)
    }


}
