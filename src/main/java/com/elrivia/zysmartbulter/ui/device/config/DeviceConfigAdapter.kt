/*
 * Shows a fixed row of device slots, each a Pair of slot index and optional DeviceTypeBean, with
 * one slot selected at a time. setMax rebuilds the slots as empty, and bind draws them and moves
 * the selection on click. add, remove and selectedItem all work through selectIndex. add fills the
 * first empty slot and selects it, while remove only clears the selected slot.
 */
package com.elrivia.zysmartbulter.ui.device.config

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemDeviceConfigBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.DeviceTypeBean
import com.elrivia.zysmartbulter.net.bean.NodePicFile
import unnamed.load

class DeviceConfigAdapter(ctx: Context) : BaseAdapter<Pair<Int, DeviceTypeBean?>, ItemDeviceConfigBinding>(ctx) {
    //移除回调
    var removeCallback: ((Int, DeviceTypeBean?) -> Unit)? = null
    //选中回调
    var selectCallback: ((Int, Pair<Int, DeviceTypeBean?>) -> Unit)? = null

    /**
     * Index of the selected slot. It starts at 0.
     */
    private var selectIndex = 0
    private var max = 4

    //占位提示图片
    val placeHolderPics = arrayListOf<NodePicFile>()

    /**
     * Builds max empty slots numbered 0 until max, dropping earlier devices, so the list matches
     * what getItemCount reports.
     */
    fun setMax(max: Int) {
        this.max = max
        dataList.clear()
        for (i in 0 until max) {
            dataList.add(Pair(i, null))
        }
    }

    override fun getItemCount(): Int {
        return max
    }

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int)
    : ItemDeviceConfigBinding {
        return ItemDeviceConfigBinding.inflate(LayoutInflater.from(context), viewGroup, false)
    }

    override fun bind(
        holder: BaseViewHolder<ItemDeviceConfigBinding>,
        binding: ItemDeviceConfigBinding,
        itemData: Pair<Int, DeviceTypeBean?>,
        position: Int
    ) {
        binding.root.isSelected = selectIndex == position
        binding.root.setOnClickListener {
            val oldIndex = selectIndex
            selectIndex = position
            // Redrawing both the old and the new position leaves only one slot drawn as selected.
            notifyItemChanged(oldIndex)
            notifyItemChanged(position)
            selectCallback?.invoke(position, itemData)
        }

        binding.flagText.visibility = View.GONE
        // With max 3 the labels read left, middle, right. With max 2 they read left, right. With
        // max 1 no label shows.
        if (max > 1) {
            binding.flagText.visibility = View.VISIBLE
            binding.flagText.text = when {
                position == 0 -> context.getString(R.string.text_left)
                position == max - 1 -> context.getString(R.string.text_right)
                else -> context.getString(R.string.text_middle)
            }
        }

        val device = itemData.second
        if (device != null) {
            binding.deviceName.text = device.name
            binding.deviceName.visibility = View.VISIBLE
            binding.ivIcon.visibility = View.VISIBLE
            binding.contentLayout.isSelected = true
            binding.ivIcon.load(device.getFileInfoToBeSelected()?.getFilePath() ?: "", roundRadius = 15)
        } else {
            // Placeholder i belongs to slot i. With two placeholders, empty slots 0 and 1 show a
            // picture, while later empty slots hide both icon and name.
            if (placeHolderPics.isNotEmpty() && position <= placeHolderPics.lastIndex) {
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.load(placeHolderPics[position].filePath, roundRadius = 15)
                binding.deviceName.visibility = View.INVISIBLE
            } else {
                binding.ivIcon.visibility = View.GONE
                binding.deviceName.visibility = View.GONE
            }
            binding.contentLayout.isSelected = false
        }
    }

    fun remove(cellId: String): Boolean {
        val oldIndex = getDataList()[selectIndex].first
        val device = getDataList()[selectIndex].second
        // Clears only when the selected slot holds the device with this id. Otherwise nothing
        // changes and false is returned.
        return if (device != null && cellId == device.id) {
            device.isSelected = false
            getDataList()[selectIndex] = Pair(oldIndex, null)
            // The stored slot number equals the adapter position, since setMax numbers slots that
            // way.
            notifyItemChanged(oldIndex)
            true
        } else {
            false
        }
    }

    /**
     * For example, slots [A, empty, B, empty] with slot 2 selected put data into slot 1 and select
     * it. If no slot is empty, data replaces the device in the selected slot.
     */
    fun add(data: DeviceTypeBean): Boolean {
        val oldIndex = selectIndex
        getDataList()[selectIndex].second?.isSelected = false
        // Move to the first empty slot, or stay on the current one if all are filled
        val nextIndexPair = getDataList().firstOrNull { it.second == null }
        selectIndex = nextIndexPair?.first ?: selectIndex
        data.isSelected = true
        getDataList()[selectIndex] = Pair(getDataList()[selectIndex].first, data)
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectIndex)
        return true
    }

    fun getSelectedDeviceSize(): Int {
        // Counts filled slots, giving a value from 0 up to max.
        return getDataList().count { it.second != null }
    }

    fun selectedItem(): DeviceTypeBean? {
        return getDataList()[selectIndex].second
    }
}
