/*
 * Binds a room tab from a Pair of room name and selected flag. The flag sets the selected state on
 * both the row and its text, so their selectors switch together. The bottom line is hidden for
 * every row.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import com.elrivia.zysmartbulter.util.DimensionUtil
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemRoomNameBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder

/*----- 房间item适配器,刷新数据类型:Pair<String,Boolean> -----*/
class RoomNameAdapter(context: Context) : BaseAdapter<Pair<String, Boolean>,ItemRoomNameBinding>(context) {
    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int) : ItemRoomNameBinding {
        return ItemRoomNameBinding.inflate(LayoutInflater.from(context),viewGroup,false)
    }

    /**
     * The lint warning is suppressed because a color state list is loaded through an R.drawable
     * id.
     */
    @SuppressLint("ResourceType")
    override fun bind(
        holder: BaseViewHolder<ItemRoomNameBinding>,
        binding: ItemRoomNameBinding,
        itemData: Pair<String, Boolean>?,
        position: Int
    ) {

                // The 40dp minimum height is converted to pixels with the adapter's context.
                binding.root.minHeight = DimensionUtil.dp2px(mContext, 40F)
            binding.root.setBackgroundResource(R.drawable.selector_blue_stroke_select)
        // A null item or a false flag leaves the row unselected.
        binding.root.isSelected = itemData?.second == true
        binding.nameTv.setTextColor(ContextCompat.getColorStateList(mContext, R.drawable.selector_text_gray_blue))
        binding.nameTv.text = itemData?.first
        binding.nameTv.isSelected = itemData?.second == true
        // The bottom line is always hidden on bind. RoomPageRefreshUi shows it only for a selected
        // view.
        binding.bottomLine.visibility = View.GONE

    }

}
