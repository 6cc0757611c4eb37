/*
 * Binds each controllable device as a grid card that has a select checkbox and an on/off switch.
 * User changes are written straight into the bound bean, so the activity can read dataList when it
 * saves. Selection changes, from a tap on the card or the checkbox, are reported through listener.
 * Switch changes are only stored on the bean.
 */
package com.elrivia.zysmartbulter.ui.scene

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemSceneDeviceCheckBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import unnamed.load

class SceneAddAdapter(context: Context) : BaseAdapter<ControllableDeviceBean, ItemSceneDeviceCheckBinding>(context) {

    var listener: ((position: Int, isChecked: Boolean) -> Unit)? = null
    override fun bind(
        holder: BaseViewHolder<ItemSceneDeviceCheckBinding>,
        binding: ItemSceneDeviceCheckBinding,
        itemData: ControllableDeviceBean,
        position: Int
    ) {
        // Tapping the card flips the selection and redraws every item so the checkbox shows it. A
        // tap on the checkbox itself copies the checked state without a redraw.
        binding.root.setOnClickListener {
            itemData.isSelect = !itemData.isSelect
            // The position passed here is the one captured when this item was bound.
            listener?.invoke(position, itemData.isSelect)
            notifyDataSetChanged()
        }

        binding.selectCb.visibility = View.VISIBLE
        binding.selectCb.isChecked = itemData.isSelect

        binding.selectCb.setOnClickListener {
            itemData.isSelect = binding.selectCb.isChecked
            listener?.invoke(position, binding.selectCb.isChecked)
        }

        binding.ivDeviceIcon.load(itemData.filePathRecentlyUsedClose)
        binding.tvRoom.text = "${itemData.roomName}\n${itemData.presetElecName}"
        binding.tvDeviceName.text = itemData.deviceName

        // The text is cleared first so that a recycled view does not keep a previous item's share
        // text.
        binding.fromTv.text = null
        if (!itemData.shareUserName.isNullOrEmpty()) {
            binding.fromTv.text = context.getString(R.string.msg_device_name_share, itemData.shareUserName)
        }

        // A null action shows the switch as off until the user changes it.
        binding.switchSb.isChecked = itemData.action ?: false
        binding.switchSb.setOnClickListener {
            itemData.action = binding.switchSb.isChecked
        }
    }

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemSceneDeviceCheckBinding {
        return ItemSceneDeviceCheckBinding.inflate(LayoutInflater.from(context), viewGroup, false)
    }

    override fun isDisplayNoDataView(): Boolean {
        return true
    }
}
