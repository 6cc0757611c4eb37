/*
 * Binds system message beans into list rows. Each row shows the news title, an image loaded from
 * the file path with the default device icon as fallback, and the formatted creation time.
 * dividerView is shown only for items whose flag is positive. The base adapter is told to display
 * its no-data view.
 */
package com.elrivia.zysmartbulter.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemSysMessageListBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.SystemMessageBean
import com.elrivia.zysmartbulter.util.FormatUtil
import unnamed.load

class SysMessageAdapter(ctx: Context) : BaseAdapter<SystemMessageBean, ItemSysMessageListBinding>(ctx) {
    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemSysMessageListBinding {
        return ItemSysMessageListBinding.inflate(LayoutInflater.from(context), viewGroup, false)
    }

    override fun bind(holder: BaseViewHolder<ItemSysMessageListBinding>, binding: ItemSysMessageListBinding, itemData: SystemMessageBean, position: Int) {
        itemData.let {
            binding.titleView.text = it.newsTitle
            // flag is parsed as an integer. MessageFragment treats a positive value as an item
            // still to be marked read on the server, so this view reflects that state.
            binding.dividerView.visibility = if (it.flag.toInt() > 0) View.VISIBLE else View.GONE
            binding.ivImg.load(it.fileInfo?.filePath, R.mipmap.icon_device_default)
            // createTime is converted to a long before formatting, and FormatUtil returns the text
            // directly here rather than writing into the view.
            binding.timeView.text = FormatUtil.formatDate(it.createTime.toLong())
        }
    }

    override fun isDisplayNoDataView(): Boolean = true
}
