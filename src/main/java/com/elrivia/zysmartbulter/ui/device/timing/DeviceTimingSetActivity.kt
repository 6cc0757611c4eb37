/*
 * Shows the timing tasks of one device node in a list, above a live clock. Each resume asks the
 * view model for the task set and starts a repeating animator that keeps the time text current.
 * Pause and destroy cancel that animator and stop the clock view and the adapter's thread. The
 * view model's results feed the adapter: a new task list replaces the rows, and a successful start
 * or stop redraws them. Tapping a row stores its bean in MMKV and opens either the countdown or
 * the timing editor, while a switch toggle checks one-shot tasks before sending the start or stop
 * request.
 */
package com.elrivia.zysmartbulter.ui.device.timing

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.format.DateFormat
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityDeviceTimingSetBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.timing.DeviceTimingViewModel
import java.util.Date

class DeviceTimingSetActivity : BaseMVVMActivity<ActivityDeviceTimingSetBinding, DeviceTimingViewModel>() {

    /**
     * Each extra is read on first use, and a missing extra falls back to 0 or null.
     */
    private val deviceId : Long by lazy { intent.getLongExtra(DEVICE_ID,0L) }
    private val nodeId : Long by lazy { intent.getLongExtra(NODE_ID,0L) }
    private val timingType : Int by lazy { intent.getIntExtra(TIMING_TYPE,0) }
    private val applianceName : String? by lazy { intent.getStringExtra(APPLIANCE_NAME) }
    private val roomName : String? by lazy { intent.getStringExtra(ROOM_NAME) }
    private val deviceModelCode : String? by lazy { intent.getStringExtra(DEVICE_MODE_CODE) }

    private val mAdapter by lazy { TimingItemAdapter(baseContext) }
    private var animator : ValueAnimator? = null

    companion object{
        const val DEVICE_ID = "deviceId"
        const val NODE_ID = "nodeId"
        const val TIMING_TYPE = "timingType"
        const val APPLIANCE_NAME = "applianceName"
        const val ROOM_NAME = "roomName"
        const val DEVICE_MODE_CODE = "deviceModelCode"

        /**
         * The extra keys are the companion constants that the lazy fields read back.
         */
        fun setup(context: Context, deviceId : Long, nodeId : Long, timingType : Int, applianceName: String, roomName : String, deviceModelCode: String){
            context.startActivity(Intent(context,DeviceTimingSetActivity::class.java)
                .putExtra(DEVICE_ID,deviceId)
                .putExtra(NODE_ID, nodeId)
                .putExtra(TIMING_TYPE, timingType)
                .putExtra(APPLIANCE_NAME, applianceName)
                .putExtra(ROOM_NAME, roomName)
                .putExtra(DEVICE_MODE_CODE, deviceModelCode)
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAnimation(){
        // Dropping any earlier animator first keeps repeated resumes from leaving two tickers
        // running.
        animator?.cancel()
        animator = null
        mBinding.clockView.start2()
        // Endlessly repeating animator used as a ticker to refresh the displayed time
        animator = ValueAnimator.ofInt(0,1)
        animator?.interpolator = LinearInterpolator()
        // The duration only sets the cycle length, because the update listener runs on every frame
        // and INFINITE repeat restarts the cycle.
        animator?.duration = 2500
        animator?.addUpdateListener {
            // Uses a 24-hour pattern, such as 14:05:09, next to the separate morning or afternoon
            // label.
            mBinding.timeText.text = DateFormat.format("HH:mm:ss", Date())
        }
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.start()
    }

    override fun initData() {
        mViewModel.deviceTimingSetResult.observe(this){
            // Clearing before the isNotEmpty check means an empty result leaves the list empty.
            mAdapter.clearAdapter()
            if (it.isNotEmpty()) mAdapter.refreshAdapter(it)
        }

        mViewModel.startOrStopDeviceTimingResult.observe(this){
            // A false result leaves the rows as they are.
            if (it) mAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        mBinding.navBar.backButton.setOnClickListener { finish() }
        mBinding.navBar.titleText.text = getString(R.string.text_task_set)
        mBinding.navBar.titleText.visibility = View.VISIBLE
        // Set only once here, so it is not updated on later resumes.
        mBinding.dayHalfText.text = if (DateUtil.isAm()) getString(R.string.text_morning) else getString(R.string.text_afternoon)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Ten dp on every side, so neighbouring items end up twenty dp apart.
                val offset = DimensionUtil.dp2px(baseContext,10f)
                outRect.set(offset,offset,offset,offset)
            }
        })
        mAdapter.listener = object : TimingItemAdapter.ItemTapListener{
            override fun checkDetail(position: Int, itemData: DeviceTimingBean) {
                MMKVUtil.saveDeviceTimingBean(itemData)
                // A timingType above 0 opens the countdown editor, and 0 or below opens the timing
                // editor. If the model code is null, toString passes the text "null".
                if (itemData.timingType > 0) DeviceCountdownSettingActivity.setup(this@DeviceTimingSetActivity, deviceId, nodeId)
                else DeviceTimingSettingActivity.setup(this@DeviceTimingSetActivity, deviceId, nodeId,deviceModelCode.toString())
            }

            override fun switch(position: Int, isOpen: Boolean) {
                // The cast throws if the row at this position is not a DeviceTimingBean.
                val item = mAdapter.getItemDataByPosition(position) as DeviceTimingBean
                item.isWorking = if (isOpen) 1 else 0
                // Only non-repeating tasks are checked, whether the switch is turning on or off.
                // If the task date and time give a null or non-positive delta, the code shows a
                // toast, resets isWorking to 0 and redraws the rows so the switch shows off again.
                // It then returns without sending any request.
                if (item.isRepeat <= 0){
                    val delayTime = DateUtil.getDeltaTime(item.taskDate + " " + item.taskTime)
                    if (delayTime == null || delayTime <= 0) {
                        ToastUtil.show(getString(R.string.msg_task_invalid))
                        item.isWorking = 0
                        mAdapter.notifyDataSetChanged()
                        return
                    }
                }
                // Sends the task id with isWorking as 1 to start or 0 to stop.
                mViewModel.startOrStopDeviceTiming(item.id, item.isWorking)
            }

        }
        mAdapter.applianceName = applianceName
        mAdapter.roomName = roomName
        // The add button opens the timing editor without storing a bean first.
        mBinding.addFab.setOnClickListener { DeviceTimingSettingActivity.setup(this, deviceId, nodeId, deviceModelCode.toString()) }

    }

    override fun onDestroy() {
        // Repeats the pause cleanup, and the null-safe calls make the second cancel harmless.
        mAdapter.stopThread()
        animator?.cancel()
        animator = null
        mBinding.clockView.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mAdapter.stopThread()
        animator?.cancel()
        animator = null
        mBinding.clockView.stop()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list when the user comes back from an editor.
        mViewModel.getDeviceTimingTaskSet(deviceId, nodeId, timingType)
        initAnimation()
    }

    override fun createViewBinding() = ActivityDeviceTimingSetBinding.inflate(layoutInflater)
}
