/*
 * Fills each message row by handing the whole AlarmMessageBean to the row's data-binding variable,
 * so the layout's expressions decide which fields appear. Rows are inflated against the parent
 * without being attached.
 */
package com.elrivia.zysmartbulter.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrivia.zysmartbulter.databinding.ItemMessageListBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean

class AlarmMessageAdapter(ctx: Context) : BaseAdapter<AlarmMessageBean, ItemMessageListBinding>(ctx) {
    override fun bind(
        holder: BaseViewHolder<ItemMessageListBinding>,
        binding: ItemMessageListBinding,
        itemData: AlarmMessageBean,
        position: Int
    ) {
        binding.alarmMessage = itemData
    }

    /**
     * Returning true turns on the base adapter's no-data view option for this list.
     */
    override fun isDisplayNoDataView(): Boolean {
        return true
    }

    override fun createViewBinding(
        viewGroup: ViewGroup?,
        viewType: Int
    ): ItemMessageListBinding {
        return ItemMessageListBinding.inflate(LayoutInflater.from(context), viewGroup, false)
    }
}
