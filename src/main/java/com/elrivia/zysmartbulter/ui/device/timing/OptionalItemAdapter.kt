/*
 * Renders a list of OptionalItemBean rows, each showing a title, the currently chosen value, an
 * optional arrow and a divider. Per-row fonts, sizes and colors come from the bean's optional
 * fields.
 */
package com.elrivia.zysmartbulter.ui.device.timing

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elrivia.zysmartbulter.databinding.ItemTimingOptionalBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder

class OptionalItemAdapter(private val ctx: Context) :
    BaseAdapter<OptionalItemBean, ItemTimingOptionalBinding>(ctx) {

    /**
     * A value of -1 matches no position, so no row is drawn as selected.
     */
    private var lastPickPos = -1

    override fun bind(
        holder: BaseViewHolder<ItemTimingOptionalBinding>,
        binding: ItemTimingOptionalBinding, itemData: OptionalItemBean, position: Int
    ) {
        binding.root.isSelected = lastPickPos == position
        if (itemData.titleIsBold) {
            binding.leftText.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.leftText.typeface = Typeface.DEFAULT
        }
        // A null size or color skips the call and leaves whatever the view already had.
        itemData.titleTextSize?.toFloat()?.let { binding.leftText.textSize = it }
        itemData.titleTextColor?.toInt()?.let { binding.leftText.setTextColor(mContext.getColor(it)) }
        itemData.valueTextSize?.toFloat()?.let { binding.rightText.textSize = it }
        itemData.valueTextColor?.toInt()
            ?.let { binding.rightText.setTextColor(mContext.getColor(it)) }
        binding.iconImage.isVisible = itemData.hasArrow
        // The right text shows valueSet[valIndex]. For example, valIndex 1 with values [a, b, c]
        // shows b, and a negative valIndex shows nothing.
        binding.leftText.text = itemData.title
        binding.rightText.text =
            if (itemData.valIndex >= 0) itemData.valueSet?.get(itemData.valIndex)
                .toString() else null
        // The divider is hidden on the last row only.
        binding.divider.isVisible = position != itemCount - 1
    }

    override fun createViewBinding(
        viewGroup: ViewGroup?,
        viewType: Int
    ): ItemTimingOptionalBinding {
        return ItemTimingOptionalBinding.inflate(LayoutInflater.from(ctx), viewGroup, false)
    }

    override fun isDisplayNoDataView(): Boolean {
        return true
    }
}
