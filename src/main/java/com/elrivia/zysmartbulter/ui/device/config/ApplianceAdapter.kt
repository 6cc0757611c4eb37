/*
 * Shows each appliance type as a grid cell for SwitchConfigActivity, with its selected state, its
 * name and its icon loaded with rounded corners. When it binds a selected item, it writes that
 * item's room tab index and position back into the activity.
 */
package com.elrivia.zysmartbulter.ui.device.config

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrivia.zysmartbulter.databinding.ItemDeviceTypeListBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.DeviceTypeBean
import unnamed.load

/**
 * 预设房间可用电器适配器
 *
 */
internal class ApplianceAdapter(val switchActivity: SwitchConfigActivity) :
    BaseAdapter<DeviceTypeBean, ItemDeviceTypeListBinding>(switchActivity) {
    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int) =
        ItemDeviceTypeListBinding.inflate(
            LayoutInflater.from(switchActivity),
            viewGroup,
            false
        )

    override fun bind(
        holder: BaseViewHolder<ItemDeviceTypeListBinding>,
        binding: ItemDeviceTypeListBinding,
        itemData: DeviceTypeBean,
        position: Int
    ) {
        binding.root.isSelected = itemData.isSelected
        if (itemData.isSelected) {
            // These two indexes are read by the activity's click handler, which uses them to clear
            // the earlier selection. They are only updated when a selected cell is bound.
            switchActivity.lastPresetRoomIndex = switchActivity.currPresetRoomIndex
            switchActivity.lastApplianceIndex = position
        }
        binding.deviceName.text = itemData.name
        itemData.fileInfoToBeSelected?.let {
            binding.ivIcon.load(it.filePath, roundRadius = 15)
        }
    }

    /**
     * An empty room list shows the base adapter's no-data view.
     */
    override fun isDisplayNoDataView() = true
}
