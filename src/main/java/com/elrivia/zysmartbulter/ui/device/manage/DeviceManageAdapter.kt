/*
 * Binds each DeviceListBean into a grid item that shows its picture, room, combined name and
 * online status, with a choose mode that swaps the config icon for a checkbox. setChooseItem flips
 * the mode and rebinds every item, and bind reads the mode each time. The selection is stored on
 * each bean's isSelected and reported through listener.checkChange; config icon taps go to
 * listener.config.
 */
package com.elrivia.zysmartbulter.ui.device.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemDeviceManageGridBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.DeviceListBean
import unnamed.load

public class DeviceManageAdapter(context: Context) :
    BaseAdapter<DeviceListBean, ItemDeviceManageGridBinding>(context) {

    /**
     * The private setter means the mode changes only through setChooseItem, which always rebinds
     * all items.
     */
    var isChooseMode: Boolean = false
        private set
    var listener: OnConfigTapListener? = null

    /**
     * 显示设备的选择模式
     */
    fun setChooseItem(select: Boolean) {
        isChooseMode = select
        notifyDataSetChanged()
    }

    override fun createViewBinding(parent: ViewGroup?, viewType: Int): ItemDeviceManageGridBinding {
        return ItemDeviceManageGridBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bind(
        holder: BaseViewHolder<ItemDeviceManageGridBinding>,
        binding: ItemDeviceManageGridBinding,
        itemData: DeviceListBean,
        position: Int
    ) {
        //选择模式下隐藏编辑功能
        binding.configIcon.visibility = if (isChooseMode) View.GONE else View.VISIBLE
        binding.selectCheckBox.visibility = if (isChooseMode) View.VISIBLE else View.GONE
        // Set from the bean on every bind because item views are reused, so the checked state must
        // come from the data and not from the view.
        binding.selectCheckBox.isChecked = itemData.isSelected

        binding.selectCheckBox.setOnClickListener {
            // The checkbox has already toggled itself by the time this runs, so isChecked is the
            // new state.
            itemData.isSelected = (it as CheckBox).isChecked
            listener?.checkChange(position, itemData)
        }

        if (isChooseMode) {
            binding.root.setOnClickListener {
                // A tap on the item does not toggle the checkbox by itself, so it is flipped here
                // and copied to the bean.
                binding.selectCheckBox.isChecked = !binding.selectCheckBox.isChecked
                itemData.isSelected = binding.selectCheckBox.isChecked
                listener?.checkChange(position, itemData)
            }
        }

        binding.ivDeviceIcon.load(itemData.devicePic)
        binding.configIcon.setOnClickListener {
            listener?.config(it, position, itemData)
        }

        // A null room name shows the "not configured" text.
        binding.roomName.text = itemData.deviceRoomName
            ?: context.getString(R.string.text_not_configured)

        var deviceName = context.getString(
            R.string.msg_device_name_join,
            itemData.deviceModelName,
            itemData.deviceName
        )
        // Shared devices get the share user's name appended to the model and device name.
        if (itemData.isShareDevice) { //共享
            deviceName += context.getString(
                R.string.msg_device_name_share, itemData.shareUserName
            )
        }
        binding.deviceName.text = deviceName

        binding.onlineStatus.text = itemData.textOnlineStatus

        // Selected state lets a state-based style tell online from offline.
        binding.onlineStatus.isSelected = itemData.isOnline
    }

    override fun isDisplayNoDataView(): Boolean {
        return true
    }

    public interface OnConfigTapListener {
        fun config(v: View, position: Int, itemData: DeviceListBean)
        fun checkChange(position: Int, itemData: DeviceListBean)
    }
}
