/*
 * Binds each device in a room into a row with its icon, names, share label, power state, status
 * text and switch. Rows are recycled, so every bind sets all text and visibility again instead of
 * relying on the row's earlier state. Air conditioners hide the power text, status text and
 * switch. Other devices show them, and the switch and row clicks are passed to the activity's
 * ItemClickListener by position.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemRoomDeviceBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.ui.device.DeviceType
import unnamed.load

/*----- 房间内设备列表适配器 -----*/
class RoomDeviceAdapter(
    private val activity: MultiRoomControlActivity,
    context: Context
) : BaseAdapter<ControllableDeviceBean,ItemRoomDeviceBinding>(context) {
    /*----- 事件监听 -----*/
    var listener: MultiRoomControlActivity.ItemClickListener? = null

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int):ItemRoomDeviceBinding{
        return ItemRoomDeviceBinding.inflate(LayoutInflater.from(context),viewGroup,false)
    }
    override fun bind(
        holder: BaseViewHolder<ItemRoomDeviceBinding>,
        binding: ItemRoomDeviceBinding,
        itemData: ControllableDeviceBean?,
        position: Int
    ) {
             /*-- 设备图标 --*/
        if (itemData?.isRunning()==true) {
            // A running device shows its open-state image as an animated GIF. Any other case,
            // including a null item, loads the close-state path.
            binding.ivIcon.load(itemData.filePathOpen, isGif = true)
        }else{
            binding.ivIcon.load(itemData?.filePathClose)
        }
        /*-- 名称 --*/
        binding.titleTv.text = itemData?.presetElecName
        binding.subTitleTv.text = itemData?.deviceName
        /*-- 分享的设备 --*/
        if (!itemData?.shareUserName.isNullOrEmpty()) {

            // Shown only when a share user name exists; otherwise the text is cleared so a
            // recycled row does not keep an earlier owner's label.
            binding.fromTv.text = context.getString(R.string.msg_device_name_share,itemData?.shareUserName)
        } else {
            binding.fromTv.text = ""
        }
        // The air-conditioner check depends on the activity's modelCodeType as well as the item's
        // model code.
        if (DeviceType.isAirCondition(itemData?.deviceModelCode, activity.modelCodeType)) {
            /*-- 如果是空调 --*/
            binding.powerTv.visibility = View.GONE
            binding.statusTv.visibility = View.GONE
            binding.switchSb.visibility = View.GONE
        } else {
            // These views must be made visible again because a recycled row may last have shown an
            // air conditioner.
            binding.powerTv.visibility = View.VISIBLE
            binding.statusTv.visibility = View.VISIBLE
            binding.switchSb.visibility = View.VISIBLE
            /*-- 如果不是空调 --*/
            binding.powerTv.text = if (itemData?.isPoweredUp()==true)
                activity.getString(R.string.powered_up)
                else activity.getString(R.string.powered_off)
            binding.statusTv.text = activity.getString(
                when {
                    // The first match wins: begin-running, then begin-stop, then running, then not
                    // running. The empty string fills the format argument of the chosen resource.
                    itemData?.isBeginRunning()==true -> R.string.msg_device_begin_running
                    itemData?.isBeginStop()==true -> R.string.msg_device_begin_stop

                    itemData?.isRunning()==true -> R.string.format_device_running
                    else -> R.string.format_device_not_running
                }, ""
            )
            // The switch shows the powered-up state, not the running state, and is unchecked when
            // the item is null.
            binding.switchSb.isChecked = itemData?.isPoweredUp()?:false
            // The listener reads isChecked when the click fires, after the switch has already
            // toggled, so it receives the requested new state. The position is captured at bind
            // time.
            binding.switchSb.setOnClickListener { listener?.switchChange(position, binding.switchSb.isChecked) }
        }
        // Rows are re-bound on every refresh, so the click listeners set here are replaced each
        // time.
        binding.root.setOnClickListener {
            listener?.itemClick(position)
        }

    }

}
