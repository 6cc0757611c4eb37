/*
 * Screen for creating or editing a scheduled device task, with two wheel pickers for hour and
 * minute and a list of option rows, each opened in a bottom-sheet dialog. Any timing bean cached
 * in MMKV seeds the initial time, the option defaults, the saved id and whether a delete button
 * shows. Rows 2 to 5 exist only for air-condition models when row 0 is past its first option, and
 * changing row 0 rebuilds the list. Save turns the row selections and the picked time into a
 * DeviceTimingBean and hands it to the view model; a successful save or delete closes the screen,
 * and onDestroy drops the cached bean.
 */
package com.elrivia.zysmartbulter.ui.device.timing

import com.elrivia.zysmartbulter.util.ToastUtil
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.contrarywind.view.WheelView
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityDeviceTimingSettingBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import com.elrivia.zysmartbulter.ui.device.DeviceType
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.timing.DeviceTimingViewModel
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import java.util.Calendar

class DeviceTimingSettingActivity : BaseMVVMActivity<ActivityDeviceTimingSettingBinding, DeviceTimingViewModel>() {

    companion object{
        const val DEVICE_ID = "deviceId"
        const val NODE_ID = "nodeId"
        const val DEVICE_MODE_CODE = "deviceModelCode"

        /**
         * Launches the screen with the three values read back lazily below; the IDs fall back to 0
         * when the extra is missing.
         */
        fun setup(context: Context, deviceId: Long, nodeId: Long, deviceModelCode: String){
            context.startActivity(Intent(context, DeviceTimingSettingActivity::class.java)
                .putExtra(DEVICE_ID, deviceId)
                .putExtra(NODE_ID, nodeId)
                .putExtra(DEVICE_MODE_CODE, deviceModelCode)
            )
        }
    }

    private val deviceId: Long by lazy { intent.getLongExtra(DEVICE_ID, 0L) }
    private val nodeId: Long by lazy { intent.getLongExtra(NODE_ID, 0L) }
    private val deviceModeCode: String? by lazy { intent.getStringExtra(DEVICE_MODE_CODE) }
    /**
     * Option rows in a fixed order, where list position N holds the row with index N; saveTiming
     * relies on that position-to-field mapping.
     */
    private var itemSet: MutableList<OptionalItemBean>? = null

    val mAdapter: OptionalItemAdapter by lazy {
        OptionalItemAdapter(baseContext)
    }
    /**
     * Hour and minute labels without their unit suffix, set by the wheel listener; null until
     * initView runs.
     */
    var hourString: String? = null
    var minuteString: String? = null
    private var secondString: String = "00"
    /**
     * Whether the air-condition rows 2 to 5 should be listed; recomputed from row 0 on build and
     * whenever row 0 changes.
     */
    var needModeSetting: Boolean = true
    fun isNeedModeSetting(index: Int): Boolean {
        return DeviceType.isAirCondition(deviceModeCode) && index > 0
    }

    override fun createViewBinding(): ActivityDeviceTimingSettingBinding {
        return ActivityDeviceTimingSettingBinding.inflate(layoutInflater)
    }

    /**
     * Returns early with a toast if no time is picked or any row still has valIndex -1, so nothing
     * is sent half-filled.
     */
    private fun saveTiming(){
        val itemSet =  itemSet ?: return
        if (hourString.isNullOrEmpty() || minuteString.isNullOrEmpty()) {
            ToastUtil.showMessage(getString(R.string.msg_choice_option, getString(R.string.text_time_setting)))
            return
        }
        val deviceTimingBean = DeviceTimingBean()
        for ((index, data) in itemSet.withIndex()){
            if (data.valIndex == -1) {
                ToastUtil.showMessage(getString(R.string.msg_choice_option, data.title))
                return
            }
            when(index){
                0 -> deviceTimingBean.isOpen = data.valIndex
                1 -> {
                    deviceTimingBean.isRepeat = data.valIndex
                    // Repeat days (extraValue) are stored only when repeating is chosen; otherwise
                    // taskRepeat keeps the bean's default.
                    if (deviceTimingBean.isRepeat > 0)
                        deviceTimingBean.taskRepeat = data.extraValue
                }
                2 -> deviceTimingBean.mode = data.valIndex
                // Temperature rows list 16°C to 30°C, so valIndex 10 is stored as 26.
                3 -> deviceTimingBean.temperature = data.valIndex + 16
                4 -> deviceTimingBean.airSpeed = data.valIndex
                5 -> {
                    // the first two options are up/down sweep, the rest left/right sweep
                    if (data.valIndex < 2)
                        // For example, valIndex 3 sets airSweepLR to 1 and valIndex 1 sets
                        // airSweepUD to 1.
                        deviceTimingBean.airSweepUD = data.valIndex
                    else deviceTimingBean.airSweepLR = data.valIndex % 2
                }
            }
        }
        // Reusing the cached id turns the request into an update of that timing; 0 is used for a
        // new one.
        deviceTimingBean.id = MMKVUtil.getDeviceTimingBean()?.id ?: 0
        deviceTimingBean.deviceId = deviceId
        deviceTimingBean.nodeId = nodeId
        deviceTimingBean.timingType = 0
        // Seconds are always "00", so 8 and 5 on the wheels give "08:05:00".
        deviceTimingBean.taskTime = "$hourString:$minuteString:$secondString"
        mViewModel.addDeviceTiming(deviceTimingBean)
    }

    private fun showOptionDialog(itemData: OptionalItemBean){
        OptionListBSDialog(itemData, itemData.extraSet != null, object : OptionListBSDialog.ConfirmCallback {
            override fun call() {
                // For rows with extra choices, such as repeat days, the main choice follows the
                // extras: any positive extraValue selects option 1, otherwise option 0.
                if (itemData.extraSet != null) itemData.valIndex = if (itemData.extraValue > 0) 1 else 0
                // Only row 0 can add or remove the air-condition rows, so it rebuilds the list;
                // other rows just redraw.
                if (itemData.index == 0) {
                    needModeSetting = isNeedModeSetting(itemData.valIndex)
                    initItemSet()
                } else mAdapter.notifyDataSetChanged()
            }
        }).show(supportFragmentManager, OptionListBSDialog::class.java.name)
    }

    override fun initData() {
        // Any save result counts as success, while delete closes the screen only on true.
        mViewModel.addDeviceTimingResult.observe(this) {
            ToastUtil.showMessageRes(R.string.tip_save_success)
            finish()
        }
        mViewModel.deleteDeviceTimingResult.observe(this) {
            if (it) {
                ToastUtil.showMessageRes(R.string.tip_delete_success)
                finish()
            }
        }
        initItemSet()
    }

    /**
     * Builds rows 0 and 1 once, then adds or trims rows 2 to 5 to match needModeSetting before
     * handing the list to the adapter.
     */
    fun initItemSet() {
        val cachedTimingBean = MMKVUtil.getDeviceTimingBean()
        if (itemSet.isNullOrEmpty()) {
            itemSet = ArrayList()
            itemSet?.add(OptionalItemBean(0, getString(R.string.text_option_action), valIndex = cachedTimingBean?.isOpen ?: 0,
                valueSet = resources.getStringArray(R.array.option_action).toMutableList()))
            // Must be computed here so that the first build already knows whether to append the
            // air-condition rows.
            needModeSetting = isNeedModeSetting(itemSet!![0].valIndex)
            itemSet?.add(OptionalItemBean(1, getString(R.string.text_option_repeat), valIndex = cachedTimingBean?.isRepeat ?: 0,
                valueSet = resources.getStringArray(R.array.option_repeat).toMutableList(),
                extraValue = if (cachedTimingBean == null || cachedTimingBean.taskRepeat < 0) 0 else cachedTimingBean.taskRepeat,
                extraSet = resources.getStringArray(R.array.option_week).toMutableList()
            ))
        }
        // Rows 2 to 5 are appended after the first two, and only while exactly two rows are
        // present, so the air-condition rows are never added twice.
        if (needModeSetting && itemSet!!.size == 2) {
            itemSet?.add(OptionalItemBean(2, getString(R.string.text_option_air_mode), valIndex = cachedTimingBean?.mode ?: 1,
                valueSet = resources.getStringArray(R.array.option_air_mode).toMutableList()))
            val dataSet25to30 = mutableListOf<String>()
            for (sValue in 16..30) {
                dataSet25to30.add("$sValue°C")
            }
            // Without a cached bean the default is index 10, which is 26°C; a cached temperature
            // is shifted down by 16 to become an index.
            itemSet?.add(OptionalItemBean(3, getString(R.string.text_option_air_temperature), valIndex = cachedTimingBean?.temperature?.minus(16) ?: 10,
                valueSet = dataSet25to30.toMutableList()))
            itemSet?.add(OptionalItemBean(4, getString(R.string.text_option_air_wind_speed), valIndex = cachedTimingBean?.airSpeed ?: 3,
                valueSet = resources.getStringArray(R.array.option_air_wind_speed).toMutableList()))
            // Maps the two stored sweep fields back to one list position, the reverse of
            // saveTiming; with no cached bean the default is 1.
            itemSet?.add(OptionalItemBean(5, getString(R.string.text_option_air_wind_sweep), valIndex = cachedTimingBean?.airSweepUD ?: (cachedTimingBean?.airSweepLR?.plus(2) ?: 1),
                valueSet = resources.getStringArray(R.array.option_air_wind_sweep).toMutableList()))
        } else if (!needModeSetting) {
            // Removes from the end back to index 2, leaving only rows 0 and 1 so positions stay
            // aligned with indexes.
            for (i in itemSet!!.size - 1 downTo 2) itemSet?.removeAt(i)
        }
        mAdapter.refreshAdapter(itemSet!!)
    }

    override fun initView() {
        val cachedTimingBean = MMKVUtil.getDeviceTimingBean()
        // taskTime is read as "H:M:S"; only the first two parts are parsed into the wheel
        // positions.
        val timingTimeSplit = cachedTimingBean?.taskTime?.split(":")
        var hour = DateUtil.getFieldOfToday(Calendar.HOUR_OF_DAY)
        var minute = DateUtil.getFieldOfToday(Calendar.MINUTE)
        if (!timingTimeSplit.isNullOrEmpty()) {
            hour = timingTimeSplit[0].toInt()
            minute = timingTimeSplit[1].toInt()
        }
        mBinding.navBar.backButton.setOnClickListener { finish() }
        mBinding.navBar.titleText.text = getString(R.string.text_timing_set)
        mBinding.navBar.titleText.visibility = View.VISIBLE
        mBinding.navBar.saveButton.visibility = View.VISIBLE
        mBinding.navBar.saveButton.text = getString(R.string.save)
        mBinding.navBar.saveButton.setOnClickListener { saveTiming() }
        val hourSet = mutableListOf<String>()
        for (hourUnit in 0 until 24){
            hourSet.add(DateUtil.fillZero(hourUnit) + getString(R.string.text_hour0))
        }
        val minuteSet = mutableListOf<String>()
        for (minuteUnit in 0 until 60){
            minuteSet.add(DateUtil.fillZero(minuteUnit) + getString(R.string.text_minute))
        }
        // Position in this list is the unit passed to wheelSelect: 0 for hours, 1 for minutes.
        val pickerViews = mutableListOf(mBinding.hourPickerView, mBinding.minutePickerView)
        val wheelSelect: (timeUnit: Int, index: Int) -> Unit = { timeUnit, index ->
            val getLabel = pickerViews[timeUnit].adapter.getItem(index).toString()
            when(timeUnit) {
                // Drops the label's last character, so "08" plus the hour suffix is stored as "08"
                // when the suffix is one character.
                0 -> hourString = getLabel.substring(0, getLabel.lastIndex)
                1 -> minuteString = getLabel.substring(0, getLabel.lastIndex)
            }
        }
        pickerViews.forEachIndexed { timeUnit, view ->
            val adapter = when (timeUnit) {
                0 -> {
                    // Hour h maps directly to wheel position h, since the labels run from 00 to
                    // 23.
                    view.currentItem = if (hour != -1) hour else 0
                    ArrayWheelAdapter(hourSet)
                }
                1 -> {
                    view.currentItem = if (minute != -1) minute else 1
                    ArrayWheelAdapter(minuteSet)
                }
                else -> null
            }
            view.adapter = adapter
            view.setOnItemSelectedListener { index ->
                wheelSelect(timeUnit, index)
            }
            // Called once by hand so the stored strings match the starting position even if the
            // user never scrolls.
            wheelSelect(timeUnit, view.currentItem)
            view.textSize = 17f
            view.setTextColorCenter(getColor(R.color.color_text_blue_1890ff))
            view.setTextColorOut(getColor(R.color.color_text_grey_949494))
            view.setBackgroundColor(getColor(R.color.color_transparent))
            view.dividerType = WheelView.DividerType.FILL
            view.setDividerColor(getColor(R.color.color_text_blue_1890ff))
            view.setLineSpacingMultiplier(2f)
            view.itemsVisibleCount = 6
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, bean, _ ->
            showOptionDialog(bean)
        }
        // Delete is only offered when editing an existing timing, which also keeps the non-null
        // assertion below from running without a cached bean.
        mBinding.removeButton.visibility = if (cachedTimingBean == null) View.GONE else View.VISIBLE
        mBinding.removeButton.setOnClickListener {
            mViewModel.deleteDeviceTiming(cachedTimingBean!!.id)
        }
    }

    override fun onDestroy() {
        itemSet = null
        mAdapter.clearAdapter()
        // Clearing the cached bean here means the next opening of this screen starts as a new
        // timing unless a bean is cached again.
        MMKVUtil.removeDeviceTimingBean()
        super.onDestroy()
    }
}
