/*
 * Binds each feedback record to a data-binding row in a list: the base adapter calls
 * createViewBinding to inflate a row and bind to hand it its record.
 */
package com.elrivia.zysmartbulter.ui.user.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrivia.zysmartbulter.databinding.ItemFeedbackRecordBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.FeedbackRecordBean

class FeedbackRecordAdapter(
    ctx: Context
): BaseAdapter<FeedbackRecordBean,ItemFeedbackRecordBinding>(ctx) {

    override fun bind(
        holder: BaseViewHolder<ItemFeedbackRecordBinding>,
        binding: ItemFeedbackRecordBinding,
        itemData: FeedbackRecordBean,
        position: Int
    ) {
        // Setting the layout variable lets the item layout's binding expressions render the
        // record's fields.
        binding.feedbackRecord = itemData
    }

    /**
     * Inflated with attachToRoot false because the list attaches the row itself.
     */
    override fun createViewBinding(
        viewGroup: ViewGroup?,
        viewType: Int
    ): ItemFeedbackRecordBinding
    = ItemFeedbackRecordBinding.inflate(LayoutInflater.from(context),viewGroup,false)
}
