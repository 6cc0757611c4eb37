package com.elrivia.zysmartbulter.ui.device.control_new

import android.view.View
import android.widget.TextView
import com.elrivia.zysmartbulter.R

/*----- item选中状态刷新UI -----*/
val RoomPageRefreshUi = { itemView: View, isSelect: Boolean ->
    itemView.isSelected = isSelect
    itemView.findViewById<TextView>(R.id.name_tv)
        .isSelected = isSelect
    itemView.findViewById<View>(R.id.bottom_line)
        .visibility = if (isSelect) View.VISIBLE else View.GONE
}
