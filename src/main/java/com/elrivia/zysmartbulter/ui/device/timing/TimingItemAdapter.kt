/*
 * Renders a list of device timing entries, each either a scheduled timer with an on/off switch
 * (timingType 0) or a countdown with a detail button. bind resets the row's visibility, fills the
 * texts, colours the row by whether the entry is working, and sends taps to listener after
 * recording the tapped position. A working countdown starts a background thread that posts the
 * remaining time to its row roughly once a second. rowThreads ties each binding to its one live
 * thread, so rebinding a row or calling stopThread makes the old thread stop writing to that row.
 */
package com.elrivia.zysmartbulter.ui.device.timing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import com.elrivia.zysmartbulter.util.DateUtil
import java.util.concurrent.ConcurrentHashMap

class TimingItemAdapter(private val ctx:Context) :
    BaseAdapter<DeviceTimingBean, com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding>(ctx) {
    /**
     * Position of the last row tapped for details; bind marks only that row as selected, and -1
     * selects none.
     */
    private var lastPickPos = -1
    var roomName: String? = null
    var applianceName: String? = null
    /**
     * Shared by all countdown threads: each countdown start sets it to true, and stopThread sets
     * it to false so every thread quits at its next check.
     */
    private var isRunning = false
    /**
     * Holds only the most recently started countdown thread; earlier threads are reached through
     * rowThreads.
     */
    private var thread: Thread? = null
    /**
     * Concurrent because worker threads read it while the main thread writes it; a thread keeps
     * updating a row only while the row's entry still points to that thread.
     */
    private val rowThreads = ConcurrentHashMap<com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding, Thread>()
    var listener: ItemTapListener? = null

    //根据时间显示倒计时
    private fun changeCountdownText(time: String, binding: com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding) {
        binding.timeText.let {
            it.text = null
        }
        // A null or non-positive delta means the target time has already passed, so the row shows
        // zeros and no thread is started.
        var deltaTime = DateUtil.getDeltaTime(time)
        if (deltaTime == null || deltaTime <= 0) {
            binding.timeText.let {
                it.text = "00:00:00"
            }
        } else {
            isRunning = true
            thread = Thread {
                // Captured so the thread can later check whether it still owns this binding.
                val self = Thread.currentThread()
                while (deltaTime != null && deltaTime!! > 0) {
                    try {
                        // Both checks are needed: stopThread clears isRunning, and a rebind swaps
                        // or removes this binding's entry.
                        if (isRunning && rowThreads[binding] === self) {
                            binding.timeText.post {
                                // Checked again on the main thread because the row may have been
                                // rebound between posting and running.
                                if (rowThreads[binding] === self) binding.timeText.let {
                                    it.text =
                                        java.lang.String.format(
                                            DateUtil.getHHmmSS(deltaTime!!),
                                            mContext.getString(R.string.text_hour),
                                            mContext.getString(R.string.text_minute),
                                            mContext.getString(R.string.text_second)
                                        )
                                }
                            }
                            // An interrupt during sleep is swallowed by the catch below; the loop
                            // then rechecks ownership, finds its entry gone, and breaks.
                            Thread.sleep(1000)
                            deltaTime = DateUtil.getDeltaTime(time)
                        } else {
                            break
                        }
                    } catch (ignored: Exception) {
                    }
                }
                // The final zero is shown only when the countdown ran out while the thread still
                // owned the row and nothing had stopped it.
                if (isRunning && rowThreads[binding] === self) {
                    binding.timeText.post {
                        if (rowThreads[binding] === self) binding.timeText.let {
                            it.text = "00:00:00"
                        }
                    }
                }
            }
            // Registered before start so the thread's first ownership check passes.
            rowThreads[binding] = thread!!
            thread?.start()
        }
    }

    override fun isDisplayNoDataView(): Boolean {
        return true
    }

    //改变视图
    private fun changeTimingState(
        isTiming: Boolean,
        isWorking: Boolean,
        binding: com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding
    ) {
        if (isWorking) {
            if (isTiming) {
                binding.icon.setImageResource(R.mipmap.icn_clock1_black)
            } else {
                binding.icon.setImageResource(R.mipmap.icn_clock_black)
                binding.detailButton.setBackgroundResource(R.drawable.selector_blue_button_enable)
            }
            binding.timeText.setTextColor(mContext.getColor(R.color.color_text_black_202021))
            binding.weekText.setTextColor(mContext.getColor(R.color.color_text_black_202021))
            binding.modeDescText.setTextColor(mContext.getColor(R.color.color_text_black_202021))
        } else {
            if (isTiming) {
                binding.icon.setImageResource(R.mipmap.icn_clock1_grey)
            } else {
                binding.icon.setImageResource(R.mipmap.icn_clock_grey)
                binding.detailButton.setBackgroundResource(R.drawable.shape_light_blue_corner)
            }
            binding.timeText.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
            binding.weekText.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
            binding.modeDescText.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
        }
    }

    /**
     * Starts from the open-device text for the room and appliance names joined together, then
     * appends ", " and each setting that is non-null; null fields are skipped.
     */
    private fun getTimingDescription(itemData: DeviceTimingBean): String {
        var result: String =
            mContext.getString(R.string.text_open_device, roomName + applianceName)
        itemData.mode?.let {
            result += ", " + mContext.resources.getStringArray(R.array.option_air_mode)[it]
        }
        itemData.temperature?.let {
            result += ", " + it + "°C"
        }
        itemData.airSpeed?.let {
            result += ", " + mContext.resources.getStringArray(R.array.option_air_wind_speed)[it]
        }
        itemData.airSweepUD?.let {
            result += ", " + mContext.resources.getStringArray(R.array.option_air_wind_sweep)[it]
        }
        itemData.airSweepLR?.let {
            // Left-right sweep reads the same array as up-down but offset by two, so airSweepLR 1
            // reads element 3.
            result += ", " + mContext.resources.getStringArray(R.array.option_air_wind_sweep)[it + 2]
        }
        return result
    }

    override fun bind(
        holder: BaseViewHolder<com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding>,
        binding: com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding,
        oldData: DeviceTimingBean,
        position: Int
    ) {
        // A recycled binding may still have a countdown from its previous position; removing its
        // entry before interrupting makes that thread fail its ownership check.
        rowThreads.remove(binding)?.interrupt()
        if (position == 0) {
            holder.setIsRecyclable(false)
        }
        binding.root.isSelected = lastPickPos == position
        // Everything optional is hidden first and then shown per type, so a recycled row keeps
        // nothing from its previous entry.
        binding.weekText.visibility = View.GONE
        binding.timingSwitch.visibility = View.GONE
        binding.detailButton.visibility = View.GONE
        val itemData = getItemDataByPosition(position)
        // A repeating entry shows its weekdays, and a one-off entry shows its date.
        if (itemData.isRepeat > 0) {
            binding.weekText.text = DateUtil.getRepeatWeek(mContext, itemData.taskRepeat)
        } else {
            binding.weekText.text = itemData.taskDate
        }
        if (itemData.timingType == 0) {
            //定时事宜
            binding.weekText.visibility = View.VISIBLE
            binding.timingSwitch.visibility = View.VISIBLE
            binding.timeText.text = itemData.taskTime
            if (itemData.isOpen > 0) {
                binding.modeDescText.text = getTimingDescription(itemData)
            } else {
                binding.modeDescText.text =
                    mContext.getString(R.string.text_close_device, roomName + applianceName)
            }
            // The switch shows isWorking, and a click reports the new checked state to listener
            // without changing the data here.
            binding.timingSwitch.isChecked = itemData.isWorking > 0
            changeTimingState(true, itemData.isWorking > 0, binding)
            binding.leftLayout.setOnClickListener {
                lastPickPos = position
                listener?.checkDetail(position, itemData)
            }
            binding.timingSwitch.setOnClickListener {
                listener?.switch(position, (it as Switch).isChecked)
            }
        } else {
            //倒计时事宜
            binding.detailButton.visibility = View.VISIBLE
            binding.modeDescText.text =
                mContext.getString(R.string.text_close_device, roomName + applianceName)
            //倒计时
            if (itemData.isWorking > 0) {
                // The countdown target is the date and time joined by a space; the !! throws if
                // either value is null.
                changeCountdownText(itemData.taskDate!! + " " + itemData.taskTime!!, binding)
            } else {
                // An entry that is not working shows its stored countdown length, with no thread.
                binding.timeText.text = String.format(
                    DateUtil.getHHmmSS(itemData.countdown),
                    mContext.getString(R.string.text_hour),
                    mContext.getString(R.string.text_minute),
                    mContext.getString(R.string.text_second)
                )
            }
            changeTimingState(false, itemData.isWorking > 0, binding)
            // One listener is shared by the left area, the button and the whole row, so any of
            // them opens the details.
            val clickListener = View.OnClickListener {
                lastPickPos = position
                listener?.checkDetail(position, itemData)
            }
            binding.leftLayout.setOnClickListener(clickListener)
            binding.detailButton.setOnClickListener(clickListener)
            binding.root.setOnClickListener(clickListener)
        }
    }

    /**
     * Interrupts every row thread, then empties the map so no thread still passes the ownership
     * check even if it is mid-loop.
     */
    fun stopThread() {
        isRunning = false
        rowThreads.values.forEach { it.interrupt() }
        rowThreads.clear()
        thread?.interrupt()
        thread = null
    }

    interface ItemTapListener {
        fun checkDetail(position: Int, itemData:DeviceTimingBean)
        fun switch(position: Int, isOpen:Boolean)
    }

    override fun createViewBinding(
        viewGroup: ViewGroup?,
        viewType: Int
    ): com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding {
        // Inflated with attachToRoot false, leaving the parent to attach the row view.
        val layoutInflater = LayoutInflater.from(ctx)
        return com.elrivia.zysmartbulter.databinding.ItemDeviceTimingBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
    }
}
