/*
 * Binds each DeviceClassBean to one inflated ItemMainDeviceBinding row for BaseAdapter:
 * createViewBinding inflates the row against its parent, and bind copies the bean's res drawable
 * and title into the icon and name views.
 */
package com.elrivia.zysmartbulter.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrivia.zysmartbulter.databinding.ItemMainDeviceBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.DeviceClassBean

class MainDeviceAdapter(ctx: Context) : BaseAdapter<DeviceClassBean, ItemMainDeviceBinding>(ctx) {
    companion object{
        const val MAX = 6
    }
    override fun bind(
        holder: BaseViewHolder<ItemMainDeviceBinding>,
        binding: ItemMainDeviceBinding,
        itemData: DeviceClassBean,
        position: Int
    ) {
        holder.binding.ivIcon.setImageResource(itemData.res)
        holder.binding.tvDeviceName.setText(itemData.title)
    }

    override fun createViewBinding(
        viewGroup: ViewGroup?,
        viewType: Int
    ): ItemMainDeviceBinding {
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // but leaves the view unattached.
        return ItemMainDeviceBinding.inflate(LayoutInflater.from(context), viewGroup, false)
    }

}
