/*
 * Shows scene timing entries in a list, one row per SceneTimingBean, with the time, a repeat-days
 * or one-off date line, a scene caption and an on/off switch. Row and switch taps are passed to
 * the ItemTapListener set by the host, which owns all state changes.
 */
package com.elrivia.zysmartbulter.ui.scene

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemSceneTimingBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.SceneTimingBean
import com.elrivia.zysmartbulter.util.DateUtil

class SceneTimingAdapter(
    private val ctx: Context
) : BaseAdapter<SceneTimingBean, ItemSceneTimingBinding>(ctx) {

    /**
     * Set by the host before taps are expected; with it null, taps do nothing.
     */
    var listener: ItemTapListener? = null

    private var thread: Thread? = null
    private var isRunning: Boolean = false

    /**
     * Position of the last tapped row, or -1 when none.
     */
    private var lastPickPos: Int = -1

    /**
     * Clears the flag, interrupts any held thread and drops it; the activity calls this from
     * onPause and onDestroy.
     */
    fun stopThread() {
        isRunning = false
        thread?.interrupt()
        thread = null
    }

    /**
     * Black clock icon and black text mark an active timing; grey marks an inactive one.
     */
    private fun changeTimingState(isWorking: Boolean, binding: ItemSceneTimingBinding) {
        if (isWorking) {
            binding.iconIv.setImageResource(R.mipmap.icn_clock1_black)
            binding.timeTv.setTextColor(mContext.getColor(R.color.color_text_black_202021))
            binding.weekTv.setTextColor(mContext.getColor(R.color.color_text_black_202021))
            binding.modeDescTv.setTextColor(mContext.getColor(R.color.color_text_black_202021))
        } else {
            binding.iconIv.setImageResource(R.mipmap.icn_clock1_grey)
            binding.timeTv.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
            binding.weekTv.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
            binding.modeDescTv.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
        }
    }

    override fun bind(
        holder: BaseViewHolder<ItemSceneTimingBinding>,
        binding: ItemSceneTimingBinding,
        oldData: SceneTimingBean,
        position: Int
    ) {
        // Takes effect on the next rebind, since a tap only stores the position.
        binding.root.isSelected = lastPickPos == position

        // Resets visibility each bind; detailBtn stays hidden while weekTv and switchSb are shown
        // again below.
        binding.weekTv.visibility = View.GONE
        binding.switchSb.visibility = View.GONE
        binding.detailBtn.visibility = View.GONE

        val itemData = getItemDataByPosition(position)
        val taskRepeat = itemData.taskRepeat
        // A positive taskRepeat is shown as repeat days; null or 0 means a one-off task, shown by
        // its date.
        if (taskRepeat != null && taskRepeat > 0) {
            binding.weekTv.text = DateUtil.getRepeatWeek(mContext, taskRepeat)
        } else {
            binding.weekTv.text = itemData.taskDate
        }
        binding.weekTv.visibility = View.VISIBLE
        binding.switchSb.visibility = View.VISIBLE

        binding.timeTv.text = itemData.taskTime
        binding.modeDescTv.text =
            mContext.getString(R.string.text_execute_some, itemData.sceneName)

        // isWorking must be non-null; any value above 0 counts as on.
        binding.switchSb.isChecked = itemData.isWorking!! > 0
        changeTimingState(itemData.isWorking!! > 0, binding)

        binding.leftLlc.setOnClickListener {
            lastPickPos = position
            listener?.checkDetail(position, itemData)
        }
        binding.switchSb.setOnClickListener {
            // Reports the switch's new state without changing the data; the listener decides
            // whether to keep it.
            listener?.switch_(position, (it as Switch).isChecked)
        }
    }

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemSceneTimingBinding {
        return ItemSceneTimingBinding.inflate(
            LayoutInflater.from(ctx),
            viewGroup,
            false
        )
    }

    override fun isDisplayNoDataView(): Boolean = true

    interface ItemTapListener {
        fun checkDetail(position: Int, itemData: SceneTimingBean)
        fun switch_(position: Int, isOpen: Boolean)
    }

}
