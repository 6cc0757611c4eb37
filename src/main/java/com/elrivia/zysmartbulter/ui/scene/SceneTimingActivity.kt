/*
 * Lets the user pick a time of day, a scene and a repeat rule for a scene timing, then saves or
 * deletes it through DeviceViewModel. A stored timing, if any, is read from MMKVUtil three times:
 * initView uses it to preset the wheels and show the remove button, initItemSet uses it to
 * preselect the scene and repeat rows, and saveTiming reuses its id. initData asks for the user's
 * scenes, and their arrival builds the two option rows. Each row is edited in place through a
 * bottom-sheet dialog. A save result, or a delete that returns true, shows a toast and finishes
 * the screen.
 */
package com.elrivia.zysmartbulter.ui.scene

import com.elrivia.zysmartbulter.util.ToastUtil
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.contrarywind.view.WheelView
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySceneTimingBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.SceneBean
import com.elrivia.zysmartbulter.net.bean.SceneTimingBean
import com.elrivia.zysmartbulter.ui.device.timing.OptionListBSDialog
import com.elrivia.zysmartbulter.ui.device.timing.OptionalItemAdapter
import com.elrivia.zysmartbulter.ui.device.timing.OptionalItemBean
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import java.util.Calendar

class SceneTimingActivity : BaseMVVMActivity<ActivitySceneTimingBinding, DeviceViewModel>() {

    /**
     * Scenes from the view model, in the same order as the names in the first option row, so that
     * row's valIndex is used as an index into this list when saving.
     */
    private var sceneSet: List<SceneBean>? = null
    /**
     * Row 0 is the scene and row 1 is the repeat setting; it stays null until the scene list
     * arrives, and until then saveTiming does nothing.
     */
    private var itemSet: MutableList<OptionalItemBean>? = null

    private val mAdapter: OptionalItemAdapter by lazy { OptionalItemAdapter(baseContext) }

    /**
     * Two-digit text with the unit suffix removed, set by wheelSelect and joined into taskTime.
     */
    var hourString: String? = null
    var minuteString: String? = null
    /**
     * Seconds are always saved as "00".
     */
    private var secondString: String = "00"

    override fun initData() {
        mViewModel.apply {
            sceneSetResult.observe(this@SceneTimingActivity) { result ->
                sceneSet = result
                initItemSet()
            }
            getUserSceneSet()
            // Any save result finishes the screen, whatever its value.
            addDeviceResult.observe(this@SceneTimingActivity) {
                ToastUtil.showToast(R.string.tip_save_success)
                finish()
            }

            // Only a true result finishes the screen.
            deviceDeleteResult.observe(this@SceneTimingActivity) {
                if (it) {
                    ToastUtil.showToast(R.string.tip_delete_success)
                    finish()
                }
            }
        }
    }

    override fun initView() {
        val sceneTiming: SceneTimingBean? = MMKVUtil.getSceneTiming()

        // taskTime is split on colons, so "07:30:00" gives defaultHour 7 and defaultMinute 30;
        // with no stored timing, the current hour and minute are used.
        val hmsList = sceneTiming?.taskTime?.split(":")
        var defaultHour = DateUtil.getFieldOfToday(Calendar.HOUR_OF_DAY)
        var defaultMinute = DateUtil.getFieldOfToday(Calendar.MINUTE)
        if (!hmsList.isNullOrEmpty()) {
            defaultHour = hmsList[0].toInt()
            defaultMinute = hmsList[1].toInt()
        }

        mBinding.topToolbar.backBtn.setOnClickListener { finish() }
        mBinding.topToolbar.titleTv.text = getString(R.string.text_timing_set)
        mBinding.topToolbar.titleTv.visibility = View.VISIBLE
        mBinding.topToolbar.rightTv.visibility = View.VISIBLE
        mBinding.topToolbar.rightTv.text = getString(R.string.save)
        mBinding.topToolbar.rightTv.setOnClickListener {
            saveTiming()
        }

        // Label position equals the value, so the hour is used directly as currentItem; a label is
        // "05" followed by the unit string.
        val timeSetHourList = mutableListOf<String>()
        for (hour in 0 until 24) {
            timeSetHourList.add("${DateUtil.fillZero(hour)}${getString(R.string.text_hour0)}")
        }
        val timeSetMinuteList = mutableListOf<String>()
        for (minute in 0 until 60) {
            timeSetMinuteList.add("${DateUtil.fillZero(minute)}${getString(R.string.text_minute)}")
        }

        val wp = mutableListOf(mBinding.hourPickWv, mBinding.minutePickWv)
        // Strips the trailing unit character from the selected label
        fun wheelSelect(pickerType: Int, itemPosition: Int) {
            // pickerType is the wheel's position in wp: 0 is the hour wheel and 1 the minute
            // wheel; for example "08" plus a one-character unit leaves "08".
            val selectStr = wp[pickerType].adapter.getItem(itemPosition).toString()
            when (pickerType) {
                0 -> {
                    hourString = selectStr.substring(0, selectStr.lastIndex)
                }

                1 -> {
                    minuteString = selectStr.substring(0, selectStr.lastIndex)
                }
            }
        }
        wp.forEachIndexed { index, wheelView ->
            wheelView.adapter = when (index) {
                0 -> {
                    // When DateUtil returns -1, the hour wheel falls back to position 0 and the
                    // minute wheel to position 1.
                    wheelView.currentItem = if (defaultHour != -1) defaultHour else 0
                    ArrayWheelAdapter(timeSetHourList)
                }

                1 -> {
                    wheelView.currentItem = if (defaultMinute != -1) defaultMinute else 1
                    ArrayWheelAdapter(timeSetMinuteList)
                }

                else -> null
            }
            wheelView.setOnItemSelectedListener {
                wheelSelect(index, it)
            }
            // Reading the starting position once fills hourString and minuteString even if the
            // user never scrolls; without it the time check in saveTiming would reject the save.
            wheelSelect(index, wheelView.currentItem)
            wheelView.setTextSize(16f)
            wheelView.setTextColorCenter(getColor(R.color.color_text_blue_1890ff))
            wheelView.setTextColorOut(getColor(R.color.color_text_grey_949494))
            wheelView.setBackgroundColor(getColor(R.color.color_transparent))
            wheelView.setDividerType(WheelView.DividerType.FILL)
            wheelView.setDividerColor(getColor(R.color.color_text_blue_1890ff))
            wheelView.setLineSpacingMultiplier(2.0f)
            wheelView.setItemsVisibleCount(6)
        }

        mBinding.recyclerRv.layoutManager = LinearLayoutManager(baseContext)
        mBinding.recyclerRv.adapter = mAdapter

        // The clicked bean is passed on and changed in place by the dialog, so itemSet sees the
        // edit.
        mAdapter.setOnItemClickListener { i, bean, view -> showOptionDialog(bean!!) }

        // The remove button is shown only when a timing is stored; its id, or 0, is sent to
        // removeSceneTiming.
        mBinding.removeBtn.visibility = if (sceneTiming == null) View.GONE else View.VISIBLE
        mBinding.removeBtn.setOnClickListener {
            mViewModel.removeSceneTiming(sceneTiming?.id ?: 0)
        }
    }

    private fun initItemSet() {
        val sceneTiming: SceneTimingBean? = MMKVUtil.getSceneTiming()
        itemSet = mutableListOf()

        //第一项 选择场景模式
        val selectedSceneIndex = mutableListOf<String>()
        // Stays -1 when nothing is stored or the stored sceneId matches no scene, and saveTiming
        // then treats the scene row as unselected.
        var defaultIndex = -1
        sceneSet?.forEachIndexed { index, sceneBean ->
            if (sceneTiming != null && sceneTiming.sceneId == sceneBean.id) defaultIndex = index
            selectedSceneIndex.add(sceneBean.name)
        }

        itemSet?.add(
            OptionalItemBean(
                0,
                getString(R.string.text_scene_model),
                valueSet = selectedSceneIndex.toMutableList(),
                valIndex = defaultIndex
            )
        )
        //第二项 配置重复方式
        val isRepeat = sceneTiming != null && (sceneTiming.taskRepeat ?: 0) > 0
        // A taskRepeat above 0 selects entry 1 of option_repeat and keeps the value as extraValue;
        // otherwise entry 0 is chosen with extraValue 0.
        itemSet?.add(
            OptionalItemBean(
                1, getString(R.string.text_option_repeat), valIndex = if (isRepeat) 1 else 0,
                extraValue = if (isRepeat) sceneTiming!!.taskRepeat!! else 0,
                valueSet = resources.getStringArray(R.array.option_repeat).toMutableList(),
                extraSet = resources.getStringArray(R.array.option_week).toMutableList()
            )
        )

        mAdapter.refreshAdapter(itemSet!!)
    }

    private fun saveTiming() {
        itemSet?.let { set ->
            if (hourString.isNullOrEmpty() || minuteString.isNullOrEmpty()) {
                //q:时间
                return ToastUtil.showToast(
                    getString(
                        R.string.msg_choice_option,
                        getString(R.string.text_time_setting)
                    )
                )
            }
            // index follows the row position, so row 0 fills sceneId and row 1 fills taskRepeat.
            var index = 0
            val bean = SceneTimingBean()
            // The labelled run lets a row with valIndex -1 show its toast and end the whole block,
            // so addSceneTiming is skipped.
            run extractData@{
                set.forEach {
                    if (it.valIndex == -1) {
                        ToastUtil.showToast(getString(R.string.msg_choice_option, it.title))

                        return@extractData
                    }
                    when (index) {
                        0 -> bean.sceneId = sceneSet?.get(it.valIndex)?.id
                        1 -> bean.taskRepeat = it.extraValue
                    }
                    index++
                }
                // Reusing the stored id makes a save replace the loaded timing; with none stored
                // the id is 0.
                bean.id = MMKVUtil.getSceneTiming()?.id ?: 0
                bean.taskTime = "$hourString:$minuteString:$secondString"
                mViewModel.addSceneTiming(bean)
            }
        }
    }

    private fun showOptionDialog(itemData: OptionalItemBean) {
        // The second argument is true only for rows with extraSet, which is the repeat row here.
        OptionListBSDialog(itemData, itemData.extraSet != null, object :
            OptionListBSDialog.ConfirmCallback {
            override fun call() {
                if (itemData.extraSet != null)
                    // For the repeat row the choice is worked out from extraValue: for example 5
                    // gives valIndex 1, and 0 gives valIndex 0.
                    itemData.valIndex = if (itemData.extraValue > 0) 1 else 0
                // All rows are redrawn, because the dialog changed the bean directly.
                mAdapter.notifyDataSetChanged()
            }
        }).show(supportFragmentManager, OptionListBSDialog::class.java.name)
    }

    override fun createViewBinding(): ActivitySceneTimingBinding {
        return ActivitySceneTimingBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        itemSet = null
        mAdapter.clearAdapter()
        // Clears the stored timing that initView, initItemSet and saveTiming read.
        MMKVUtil.removeSceneTiming()
        super.onDestroy()
    }
}
