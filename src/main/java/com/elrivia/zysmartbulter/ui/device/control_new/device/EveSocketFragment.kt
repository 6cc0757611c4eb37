/*
 * Shows a socket node's charging run: a one-second ticker counts the elapsed run time from
 * runStartTime, or shows the last run's length when idle, and a label shows the timeout duration.
 * The host pushes switch-status changes through notifyDeviceNodeStatusChanged, which records start
 * and stop times and refreshes the counter. Picking a timeout from the popup sends it through the
 * host activity and waits up to ten seconds for an MQTT reply delivered over EventBus, which
 * applies the value. The ticker is cancelled in onPause and onDestroy, and the refresh in onResume
 * starts it again.
 */
package com.elrivia.zysmartbulter.ui.device.control_new.device

import com.elrivia.zysmartbulter.util.ToastUtil
import android.annotation.SuppressLint
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.common.Constants
import com.elrivia.zysmartbulter.databinding.FragmentEveSocketBinding
import com.elrivia.zysmartbulter.module.base.BaseFragment
import com.elrivia.zysmartbulter.module.bean.PopItemInfo
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTEvent
import com.elrivia.zysmartbulter.ui.device.mqtt.MqttData
import com.elrivia.zysmartbulter.ui.device.statistics.NodeEnergyRTActivity
import com.elrivia.zysmartbulter.widget.popup.popupMenuShow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.ThreadMode
import unnamed.startActivity

class EveSocketFragment : BaseFragment<FragmentEveSocketBinding>(), IDeviceView {
    /**
     * Device from the "data" argument; its timing and timeout fields are changed in place, so
     * every view update reads the same object.
     */
    private val mDevice by lazy { requireArguments().getSerializable("data") as ControllableDeviceBean }
    /**
     * Timeout in minutes picked from the popup and awaiting a reply, or -1 when nothing is
     * pending.
     */
    var timeSetting = -1
    /**
     * True while a pick awaits its reply; the reply and the ten-second check both clear it, so
     * only the first of them acts.
     */
    var isModify = false
    private var timer: Timer? = null
    /**
     * Ticks run on the Timer's background thread, which is why refreshCountView posts its view
     * changes instead of setting them directly.
     */
    private fun initTimer() {
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                refreshCountView()
            }
        }, 0, 1000L)
    }

    /**
     * With a value and a pending pick, the picked value is applied instead of the reply's and a
     * success toast is shown; with a value and nothing pending, the reply's value is applied; with
     * null, timeoutDefault is restored.
     */
    private fun notifyTimeSettingChanged(time: Int?=null){
        if (time!=null){
            if (timeSetting!=-1){
                mDevice.timeoutDuration = timeSetting
                updateTimeSetting()
                timeSetting = -1
                ToastUtil.e(R.string.msg_modify_success)
            }else{
                mDevice.timeoutDuration = time
                updateTimeSetting()
            }
        }else{
            mDevice.timeoutDuration = mDevice.timeoutDefault
            updateTimeSetting()
        }
    }

    private fun refreshCountView() {
        var time = 0
        var isRunning = false
        if (mDevice.isRunning() && mDevice.runStartTime > 0) {
            // The ticker starts itself lazily on the first main-thread refresh that finds a run in progress.
            // Every later tick re-enters here, and the else branch cancels it when the run ends.
            if (timer == null && Looper.myLooper() == Looper.getMainLooper()) initTimer()
            // Example: 3725 seconds after runStartTime gives hour 1, minute 62 % 60 = 2 and second
            // 5, shown as "01:02:05"; hours are not wrapped at 24.
            time = ((System.currentTimeMillis()) / 1000).toInt() - mDevice.runStartTime
            isRunning = true
        } else {
            timer?.cancel()
            timer = null
            time = mDevice.lastRunTime ?: 0
        }
        val hour = time / 3600
        val minute = time / 60 % 60
        val second = time % 60
        // The context check drops ticks that arrive after the fragment has detached.
        mBinding.tvTimeCount.post {
            if (context == null) return@post
            mBinding.lastRunTimeTv.text =
                if (!isRunning) getString(R.string.msg_last_run_time) else getString(R.string.msg_charging)
            mBinding.tvTimeCount.text =
                String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format(
                    "%02d", second
                )
            mBinding.tvTimeCount.visibility = View.VISIBLE
            if (mDevice.isShareDevice()) {
                with(mBinding.tvTimeCount.layoutParams) {
                    (this as ConstraintLayout.LayoutParams).bottomMargin = 10
                }
            }
        }
    }

    private fun updateTimeSetting() {
        // Falls back from timeoutDuration to timeoutDefault and then to 480 minutes; 150 becomes 2
        // hours and 30 minutes, and release builds show only the hour part.
        val timeout = (mDevice.timeoutDuration ?: mDevice.timeoutDefault ?: (8 * 60))
        val hour = timeout / 60
        val minute = timeout % 60

        val timeStr = String.format(
            "%s%s%s",
            hour,
            getString(R.string.text_hour),
            if (Constants.isRelease) "" else (minute.toString() + getString(R.string.text_minute0))
        )

        val spKey = String.format(
            "%s%s",
            getString(R.string.text_timeout_duration),
            timeStr,
        )
        // The span colours only the time part inside the combined label.
        val start = spKey.indexOf(timeStr)
        val ss = SpannableStringBuilder(spKey)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.color_window_background_green)), start, start + timeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.settingTime.text = ss
    }
    /**
     * Shows the energy text and opens the real-time energy screen for this node's id on tap.
     */
    fun changeEnergyValue(builder: SpannableStringBuilder){
        mBinding.energyValTv.visibility=View.VISIBLE
        mBinding.energyValTv.highlightColor=0x0
        mBinding.energyValTv.text=builder
        mBinding.energyValTv.setOnClickListener {
            requireContext().startActivity<NodeEnergyRTActivity>("data" to mDevice.id)
        }
    }
    override fun initData() {
        // Unregistered in onDestroy, so MQTT events reach this fragment only while it exists.
        EventBus.getDefault().register(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Range entries are labelled in hours in release builds and in minutes otherwise; the
        // listener converts with the same rule, so "2" is sent as 120 minutes in release.
        val timeSetList = ArrayList<PopItemInfo>()
        mDevice.timeoutRange?.split(",")?.forEach {
            if (!Constants.isRelease) timeSetList.add(PopItemInfo(null, (it.toString() + getString(R.string.text_minute0)))) else timeSetList.add(
                PopItemInfo(null, (it.toString() + getString(R.string.text_hour)))
            )
        }
        mBinding.timeSettingIv.setOnClickListener {
            activity?.popupMenuShow(it, timeSetList, 100, 50, null, true,
                listener = { idx ->
                    val picked = mDevice.timeoutRange!!.split(",")[idx].toInt()
                    val time = if (Constants.isRelease) (picked * 60) else picked
                    timeSetting = time
                    (activity as MultiRoomControlActivity?)?.editChargeTimeSetting(timeSetting)
                    isModify = true
                    // no reply within 10 seconds counts as a failed modification
                    it.postDelayed({
                        // When the reply has already arrived, isModify is false and this check
                        // does nothing.
                        if (isModify) {
                            isModify = false
                            timeSetting = -1
                            ToastUtil.e(R.string.msg_modify_timeout)
                        }
                    }, 10 * 1000L)
                })
        }
        mBinding.energyValTv.visibility=View.GONE
        updateTimeSetting()
    }

    override fun createViewBinding(): FragmentEveSocketBinding {
        return FragmentEveSocketBinding.inflate(layoutInflater)
    }

    /**
     * A non-null status is stored; when running, the start time is stamped, and on stop the run
     * length is saved, the start is reset to -1 and the default timeout is restored. A null status
     * only fills in a missing start time for a device that is already running.
     */
    override fun notifyDeviceNodeStatusChanged(status: Int?) {
        if (status != null) {
            mDevice.switchStatus = status
            if (mDevice.isRunning()) {
                mDevice.runStartTime = (System.currentTimeMillis() / 1000).toInt()
            } else {
                if (mDevice.runStartTime > 0) {
                    mDevice.lastRunTime = ((System.currentTimeMillis()) / 1000).toInt() - mDevice.runStartTime
                    mDevice.runStartTime = -1
                    mDevice.timeoutDuration = mDevice.timeoutDefault //当停止充电的时候 恢复超时时长的设置
                    notifyTimeSettingChanged()
                }
            }
        } else {
            if (mDevice.isRunning() && mDevice.runStartTime <= 0) {
                mDevice.runStartTime = ((System.currentTimeMillis()) / 1000).toInt()
            }
        }

        // Any status update hides a power alarm that is showing.
        mBinding.tvAlarm.visibility = View.GONE
        refreshCountView()

    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Power alarms match nodeId against the device's id, while timeout replies match nodeId
     * against deviceId and val1 against devNode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEveDeviceAlarm(event: MQTTEvent) {
        when(event.type) {
            "ev_device_power_alarm" -> {
                val data = event.data as MqttData
                if (data.nodeId == mDevice.id) {
                    // The alarm text is shown unless val is exactly 0.
                    if (data.`val` == null || data.`val` != 0) {
                        mBinding.tvAlarm.text = data.val1
                        mBinding.tvAlarm.visibility = View.VISIBLE
                    }
                }
            }
            "ev_device_timeout_replay" -> {
                val data = event.data as MqttData
                if (mDevice.deviceId == data.nodeId && data.val1 == mDevice.devNode) {
                    isModify = false
                    notifyTimeSettingChanged(data.`val`)
                    // Running on the main thread, this refresh also starts the ticker when none
                    // exists.
                    if (mDevice.isRunning()) refreshCountView()
                }
            }
        }
    }

    /**
     * Stops ticking while paused; onResume's refresh restarts it if a run is in progress.
     */
    override fun onPause() {
        timer?.cancel()
        timer = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshCountView()
    }

}
