/*
 * Binds each DeviceShareBean to a share-list row that shows either an action button or a selection
 * checkbox. setChooseItem switches the mode and redraws every row. bind then shows one control,
 * hides the other, copies checkbox state into the bean's isSelected and reports taps through the
 * optional listener. isMyDevice, fixed at construction, decides whether the button fires cancel or
 * confirm and whether some rows are locked by their state.
 */
package com.elrivia.zysmartbulter.ui.device.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrivia.zysmartbulter.databinding.ItemShareDeviceBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.DeviceShareBean
import unnamed.load

class ShareListAdapter(private val isMyDevice: Boolean, val ctx: Context) :
    BaseAdapter<DeviceShareBean, ItemShareDeviceBinding>(ctx) {
    /**
     * Read by bind on every row; only setChooseItem changes it.
     */
    private var isChooseMode = false
    var listener: OnButtonTapListener? = null
    fun setChooseItem(select: Boolean) {
        isChooseMode = select
        // Redraws every row, because each visible row must swap its button for a checkbox or back.
        notifyDataSetChanged()
    }

    override fun isDisplayNoDataView(): Boolean {
        return true
    }

    override fun bind(
        holder: BaseViewHolder<ItemShareDeviceBinding>,
        binding: ItemShareDeviceBinding,
        itemData: DeviceShareBean,
        position: Int
    ) {
        if (isChooseMode) {
            binding.buttonTv.visibility = View.GONE
            binding.selectCb.visibility = View.VISIBLE
            binding.selectCb.isChecked = itemData.isSelected
            // Reset first because a recycled row may still be disabled from an earlier item.
            binding.selectCb.isEnabled = true
            // For devices shared with the user, a row whose state is 1 cannot be selected: state 1
            // disables both checkbox and row, while 0 or null leaves them enabled.
            if (!isMyDevice) {
                binding.selectCb.isEnabled =
                    itemData.state == null || itemData.state != 1
                binding.root.isEnabled =
                    itemData.state == null || itemData.state != 1
            }
            binding.selectCb.setOnClickListener {
                // The click has already toggled the box, so its new value goes into the bean
                // before the listener sees it.
                itemData.isSelected = binding.selectCb.isChecked
                listener?.selectItem(position, itemData)
            }
            binding.root.setOnClickListener { v: View? ->
                binding.selectCb.isChecked = !binding.selectCb.isChecked
                itemData.isSelected = binding.selectCb.isChecked
                listener?.selectItem(
                    position,
                    itemData
                )
            }
        } else {
            binding.buttonTv.visibility = View.VISIBLE
            binding.selectCb.visibility = View.GONE
            binding.buttonTv.isEnabled = true
            binding.buttonTv.text = itemData.getButtonValue(context, isMyDevice)
            if (isMyDevice) {
                binding.buttonTv.isSelected = false
                binding.buttonTv.setOnClickListener { v: View? ->
                    listener?.cancel(
                        position,
                        itemData
                    )
                }
            } else {
                // Any positive state marks the button selected and disables it, so state 2 cannot
                // be tapped while state 0 can still send confirm.
                binding.buttonTv.isSelected = itemData.state!! > 0
                binding.buttonTv.isEnabled = !binding.buttonTv.isSelected
                binding.buttonTv.setOnClickListener { v: View? ->
                    listener?.confirm(
                        position,
                        itemData
                    )
                }
            }
        }
        // Image, title and description are filled in both modes.
        binding.imageIv.load(itemData.devicePic)
        binding.titleTv.text = itemData.deviceName
        binding.contentTv.text = itemData.getShareDescription(context, isMyDevice)
    }

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemShareDeviceBinding {
        return ItemShareDeviceBinding.inflate(
            LayoutInflater.from(ctx),
            viewGroup,
            false
        )
    }

    interface OnButtonTapListener {
        fun selectItem(position: Int, itemData: DeviceShareBean)
        fun confirm(position: Int, itemData: DeviceShareBean)
        fun cancel(position: Int, itemData: DeviceShareBean)
    }
}
