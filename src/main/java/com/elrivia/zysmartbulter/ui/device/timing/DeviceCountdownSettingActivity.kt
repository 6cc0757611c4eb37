/*
 * Lets the user set, pause, resume and cancel a countdown timing for one device node, reached
 * through setup with a device id and a node id. initView restores any timing held in MMKVUtil and
 * picks the starting state, then changeStateAndRefreshView draws the screen for that state. The
 * right button saves a new timing from the three wheels or toggles a running or paused one through
 * the view model, and the left button deletes it. The view model's LiveData results, observed in
 * initData, move currState and drive the countdown view. The countdown field carries the remaining
 * seconds between pauses and takes precedence over the wheel values.
 */
package com.elrivia.zysmartbulter.ui.device.timing

import com.elrivia.zysmartbulter.util.ToastUtil
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.contrarywind.view.WheelView
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityDeviceCountdownSettingBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.timing.DeviceTimingViewModel
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class DeviceCountdownSettingActivity : BaseMVVMActivity<ActivityDeviceCountdownSettingBinding, DeviceTimingViewModel>() {

    companion object {
        const val DEVICE_ID = "deviceId"
        const val NODE_ID = "nodeId"

        /**
         * Starts this screen with both ids as extras; without them, deviceId and nodeId read as 0.
         */
        fun setup(context: Context, deviceId: Long, nodeId: Long) {
            val intent = Intent(context, DeviceCountdownSettingActivity::class.java)
                .putExtra(DEVICE_ID, deviceId)
                .putExtra(NODE_ID, nodeId)
            context.startActivity(intent)
        }
    }

    private val deviceId by lazy { intent.getLongExtra(DEVICE_ID, 0) }
    private val nodeId by lazy { intent.getLongExtra(NODE_ID, 0) }
    /**
     * Holds the option rows that initData builds and shows in recyclerRv.
     */
    private val mAdapter: OptionalItemAdapter by lazy { OptionalItemAdapter(baseContext) }

    private var itemSet: MutableList<OptionalItemBean>? = null

    private var currState = CountdownState.IDLE
    /**
     * Seconds kept from a paused or restored countdown; null or zero makes getCountdown fall back
     * to the wheels.
     */
    private var countdown: Int? = null
    /**
     * Timing returned by the last successful add; the left button prefers its id over the stored
     * one.
     */
    private var currTimingBean: DeviceTimingBean? = null

    /**
     * Wheel selections as digit strings with the unit character removed, such as "05"; null only
     * until initTimePickView's listeners run.
     */
    var hourString: String? = null
    var minuteString: String? = null
    var secondString: String? = null

    /**
     * Redraws buttons, title and panels for currState; the title is cleared first and set again
     * only in the IDLE branch.
     */
    private fun changeStateAndRefreshView() {
        mBinding.navBar.titleTv.text = null

        when (currState) {
            CountdownState.IDLE -> {
                mBinding.timePickLlc.visibility = View.VISIBLE
                mBinding.countdownView.visibility = View.GONE
                mBinding.leftIb.alpha = 0.4f
                mBinding.leftIb.isEnabled = false
                mBinding.rightIb.alpha = 1f
                mBinding.rightIb.isEnabled = true
                mBinding.navBar.titleTv.text = getString(R.string.text_countdown_set)
                mBinding.rightIb.setImageResource(R.mipmap.icn_countdown_confirm)

                // Rebuilding the wheels here resets all three to zero each time the screen returns
                // to IDLE.
                initTimePickView()
            }

            CountdownState.RUNNING -> {
                mBinding.timePickLlc.visibility = View.GONE
                mBinding.countdownView.visibility = View.VISIBLE
                mBinding.leftIb.alpha = 1f
                mBinding.leftIb.isEnabled = true
                mBinding.rightIb.setImageResource(R.mipmap.icn_countdown_stop)
            }

            CountdownState.PAUSE -> {
                mBinding.timePickLlc.visibility = View.GONE
                mBinding.countdownView.visibility = View.VISIBLE
                mBinding.leftIb.alpha = 1f
                mBinding.leftIb.isEnabled = true
                mBinding.rightIb.setImageResource(R.mipmap.icn_countdown_start)

                // Calling pauseCountdown here means a restored paused timing is halted as soon as
                // the screen is drawn, and its result replaces countdown.
                countdown = mBinding.countdownView.pauseCountdown()
            }
        }
    }

    /**
     * A positive stored countdown wins; otherwise the wheels are summed, e.g. "01", "30", "05"
     * gives 3600 + 1800 + 5 = 5405 seconds.
     */
    private fun getCountdown(): Int {
        if (countdown != null && countdown!! > 0) {
            return countdown!!
        }

        // Any missing wheel value yields 0, which the right button treats as no time chosen.
        if (hourString.isNullOrEmpty() || minuteString.isNullOrEmpty() || secondString.isNullOrEmpty()) {
            return 0
        }

        return hourString!!.toInt() * 3600 + minuteString!!.toInt() * 60 + secondString!!.toInt()
    }

    private fun initTimePickView() {
        this.hourString = null
        this.minuteString = null
        this.secondString = null

        mBinding.run {
            val listHours: MutableList<String> = ArrayList()
            for (i in 0..23) {
                listHours.add(DateUtil.fillZero(i) + getString(R.string.text_hour0))
            }
            val listMinutes: MutableList<String> = ArrayList()
            for (i in 0..59) {
                listMinutes.add(DateUtil.fillZero(i) + getString(R.string.text_minute))
            }
            val listSeconds: MutableList<String> = ArrayList()
            for (i in 0..59) {
                listSeconds.add(DateUtil.fillZero(i) + getString(R.string.text_second))
            }

            // The list index picks the adapter and the field to fill: 0 for hours, 1 for minutes,
            // 2 for seconds.
            arrayListOf(hourPickWv, minutePickWv, secondPickWv).forEachIndexed { index, wheelView ->
                wheelView.adapter = when (index) {
                    0 -> ArrayWheelAdapter(listHours)
                    1 -> ArrayWheelAdapter(listMinutes)
                    2 -> ArrayWheelAdapter(listSeconds)
                    else -> null
                }

                val listener = fun(position: Int) {
                    val value = wheelView.adapter.getItem(position).toString()
                    // drop the trailing unit character
                    when (index) {
                        // Each item is a zero-filled number followed by a unit string, and
                        // substring removes only its last character, so "07" plus the unit becomes
                        // "07".
                        0 -> hourString = value.substring(0, value.lastIndex)
                        1 -> minuteString = value.substring(0, value.lastIndex)
                        else -> secondString = value.substring(0, value.lastIndex)
                    }
                }
                wheelView.setOnItemSelectedListener(listener)
                // Calling the listener once for position 0 fills the field at once, so all three
                // strings are "00" before the user scrolls.
                listener(0)

                wheelView.currentItem = 0
                wheelView.setTextSize(17f)
                wheelView.setTextColorCenter(getColor(R.color.color_text_blue_1890ff))
                wheelView.setTextColorOut(getColor(R.color.color_text_grey_949494))
                wheelView.setBackgroundColor(getColor(R.color.color_transparent))
                wheelView.setDividerType(WheelView.DividerType.FILL)
                wheelView.setDividerColor(getColor(R.color.color_text_blue_1890ff))
                wheelView.setLineSpacingMultiplier(2f)
                wheelView.setItemsVisibleCount(6)
            }
        }
    }

    /**
     * Builds a countdown timing for this device and node, reusing the stored timing's id when one
     * exists and 0 otherwise, with fixed isOpen and timingType values.
     */
    private fun saveTiming() {
        MMKVUtil.getDeviceTimingBean().let {
            val bean = DeviceTimingBean()
            bean.id = it?.id ?: 0L
            bean.deviceId = deviceId
            bean.nodeId = nodeId
            bean.isOpen = 0
            bean.timingType = 1
            // The seconds come from getCountdown, so a positive leftover countdown is sent instead
            // of the wheel values.
            bean.countdown = getCountdown()

            mViewModel.addDeviceTiming(bean)
        }
    }

    override fun initData() {
        mViewModel.run {
            // A successful add starts the view from the same getCountdown value that was saved,
            // then clears countdown so later reads use the running view.
            addDeviceTimingResult.observe(this@DeviceCountdownSettingActivity) {
                currTimingBean = it

                mBinding.countdownView.setTotalCount(getCountdown())
                mBinding.countdownView.startCountdown(false)

                currState = CountdownState.RUNNING
                countdown = null

                changeStateAndRefreshView()
            }

            // A false result leaves state and view unchanged. Running pauses and keeps the
            // remaining seconds, and paused resumes and drops them.
            startOrStopDeviceTimingResult.observe(this@DeviceCountdownSettingActivity) { state ->
                if (state) {
                    when (currState) {
                        CountdownState.RUNNING -> {
                            countdown = mBinding.countdownView.pauseCountdown()
                            currState = CountdownState.PAUSE
                        }
                        CountdownState.PAUSE -> {
                            mBinding.countdownView.resumeCountdown()
                            currState = CountdownState.RUNNING
                            countdown = null
                        }
                        else -> {}
                    }

                    changeStateAndRefreshView()
                }
            }

            // After a server delete, the stored timing is removed and the screen goes back to the
            // wheels in IDLE.
            deleteDeviceTimingResult.observe(this@DeviceCountdownSettingActivity) { state ->
                if (state) {
                    ToastUtil.showMessageRes(R.string.tip_delete_success)

                    currTimingBean = null
                    MMKVUtil.removeDeviceTimingBean()
                    currState = CountdownState.IDLE
                    mBinding.countdownView.stopCountdown()
                    countdown = null

                    changeStateAndRefreshView()
                }
            }
        }

        // Reuses itemSet if it already exists; each call appends one action row whose selected
        // value starts at index 0.
        itemSet = if (itemSet == null) ArrayList() else itemSet
        itemSet!!.add(
            OptionalItemBean(
                index = 0,
                title = getString(R.string.text_option_action),
                hasArrow = true,
                valIndex = 0,
                valueSet = resources.getStringArray(R.array.option_action).toMutableList()
            )
        )

        mAdapter.addData(itemSet)
    }

    override fun initView() {
        // Restores a saved timing: a working one counts down to its task date and time, with a
        // null delta counted as 0, and an idle one uses its saved seconds.
        val timingBean = MMKVUtil.getDeviceTimingBean()
        if (timingBean != null) {
            val countdown = if (timingBean.isWorking > 0) {
                DateUtil.getDeltaTime("${timingBean.taskDate!!} ${timingBean.taskTime!!}") ?: 0
            } else {
                timingBean.countdown
            }

            this.countdown = countdown
            if (this.countdown!! > 0) {
                mBinding.countdownView.setTotalCount(this.countdown!!)
                // The flag passed is true only when the stored timing is not working.
                mBinding.countdownView.startCountdown(timingBean.isWorking <= 0)
            }
            // Zero or less remaining gives IDLE; otherwise the working flag chooses RUNNING or
            // PAUSE.
            currState = when {
                this.countdown!! <= 0 -> CountdownState.IDLE
                timingBean.isWorking > 0 -> CountdownState.RUNNING
                else -> CountdownState.PAUSE
            }
        }

        mBinding.run {
            navBar.backIb.setOnClickListener {
                finish()
            }
            navBar.titleTv.visibility = View.VISIBLE

            leftIb.setOnClickListener {
                val timingBean = MMKVUtil.getDeviceTimingBean()
                // Id order is the timing just added, then the stored one; only an id above 0
                // counts.
                val timingId = if (currTimingBean != null && currTimingBean!!.id > 0) {
                    currTimingBean!!.id
                } else if (timingBean != null && timingBean.id > 0) {
                    timingBean.id
                } else {
                    null
                }

                if (timingId != null) {
                    mViewModel.deleteDeviceTiming(timingId)
                } else {
                    // With no usable id there is nothing to delete on the server, so the countdown
                    // is only reset on screen.
                    mBinding.countdownView.stopCountdown()
                    countdown = null
                    currState = CountdownState.IDLE

                    changeStateAndRefreshView()
                }
            }

            rightIb.setOnClickListener {
                val timingBean = MMKVUtil.getDeviceTimingBean()
                when (currState) {
                    CountdownState.IDLE -> {
                        // In IDLE a new timing is saved only when all three wheels are set and
                        // their total is above zero; all zeros shows the same prompt.
                        if (hourString.isNullOrEmpty() || minuteString.isNullOrEmpty() || secondString.isNullOrEmpty()) {
                            ToastUtil.showMessage(getString(R.string.msg_choice_option, getString(R.string.text_time_setting)))
                            return@setOnClickListener
                        }
                        if (getCountdown() <= 0) {
                            ToastUtil.showMessage(getString(R.string.msg_choice_option, getString(R.string.text_time_setting)))
                            return@setOnClickListener
                        }

                        saveTiming()
                    }

                    CountdownState.RUNNING -> {
                        // Here the stored timing's id is taken before currTimingBean's, and 0L is
                        // sent if neither exists.
                        val timingId = if (timingBean != null) {
                            timingBean.id
                        } else if (currTimingBean != null) {
                            currTimingBean!!.id
                        } else {
                            0L
                        }
                        // Sends 0 from RUNNING and 1 from PAUSE; currState changes only when
                        // startOrStopDeviceTimingResult reports true.
                        mViewModel.startOrStopDeviceTiming(timingId, 0)
                    }

                    CountdownState.PAUSE -> {
                        val timingId = if (timingBean != null) {
                            timingBean.id
                        } else if (currTimingBean != null) {
                            currTimingBean!!.id
                        } else {
                            0L
                        }
                        mViewModel.startOrStopDeviceTiming(timingId, 1)
                    }
                }
            }

            // When the countdown view reports through this listener, the right button is dimmed
            // and disabled; only the IDLE branch of changeStateAndRefreshView enables it again.
            countdownView.setOnCountdownListener {
                mBinding.rightIb.alpha = 0.4f
                mBinding.rightIb.isEnabled = false
            }

            recyclerRv.layoutManager = LinearLayoutManager(baseContext)
            recyclerRv.adapter = mAdapter
        }

        // Must run after the restore above so the first frame matches the restored state.
        changeStateAndRefreshView()
    }

    /**
     * Stops the view and clears local state, then removes the stored timing, so the next opening
     * of this screen restores nothing from it.
     */
    override fun onDestroy() {
        mBinding.countdownView.stopCountdown()
        currState = CountdownState.IDLE
        countdown = null

        itemSet = null
        mAdapter.clearAdapter()

        MMKVUtil.removeDeviceTimingBean()

        super.onDestroy()
    }

    override fun createViewBinding(): ActivityDeviceCountdownSettingBinding {
        return ActivityDeviceCountdownSettingBinding.inflate(layoutInflater)
    }

    /**
     * IDLE shows the wheels, while RUNNING and PAUSE show the countdown view with the left button
     * enabled.
     */
    private enum class CountdownState { IDLE, RUNNING, PAUSE }
}
