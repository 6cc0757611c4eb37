/*
 * Shows each RemoteBrandBean as one text row. The base adapter asks createViewBinding for a fresh
 * ItemBrandHotBinding and then passes each item to bind, which writes the bean's getText() result
 * into the root view.
 */
package com.elrivia.zysmartbulter.ui.device.remote.brand

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrivia.zysmartbulter.databinding.ItemBrandHotBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.RemoteBrandBean

class BrandHotAdapter(context: Context) :
    BaseAdapter<RemoteBrandBean, ItemBrandHotBinding>(context) {

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemBrandHotBinding {
        // Passing false for attachToRoot leaves it to the RecyclerView, not the inflater, to add
        // the row to its parent.
        return ItemBrandHotBinding.inflate(LayoutInflater.from(context), viewGroup, false)
    }

    override fun bind(
        holder: BaseViewHolder<ItemBrandHotBinding>,
        binding: ItemBrandHotBinding,
        itemData: RemoteBrandBean,
        position: Int
    ) {
        binding.root.text = itemData.getText()
    }
}
