/*
 * Shows a bottom sheet with two non-cyclic wheels, hours 1 to 12 and minutes 0 to 59, preselected
 * from the constructor values, and hands the chosen pair to the callback on confirm. initView
 * builds both lists and keeps hourVal and minuteVal in step with the wheels through one shared
 * listener. onStart then sizes the sheet.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.LayoutBottomSheetHourMinuteDialogBinding
import com.elrivia.zysmartbulter.util.DateUtil
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class OptionHourMinuteDialog(private val hour : Int? = null,private val minute : Int? = null,private val callback : ( Int, Int)-> Unit = { _, _ -> }) : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutBottomSheetHourMinuteDialogBinding
    // Parsed from the wheel item text at setup and on each selection; confirm dereferences both
    // with !!.
    var hourVal : Int? = null
    var minuteVal : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.BottomSheetDialog)
        // A dialog the system restores has lost its callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutBottomSheetHourMinuteDialogBinding.inflate(inflater)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet gets a third of the screen height, stays expanded and cannot be hidden; a 1920
        // px tall display gives 640 px for both height and peek height.
        val sheetInternal = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        resources.displayMetrics?.let { metrics ->
            val peekHeight = metrics.heightPixels / 3
            sheetInternal.layoutParams.height = peekHeight
            val behavior = BottomSheetBehavior.from(sheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = peekHeight
            behavior.isHideable = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView(){
        // Index 7 stays when hour is null or below 1; otherwise the loop keeps the last i not
        // above hour, so hour 5 gives index 4 and any hour above 12 clamps to index 11.
        var defHourIdx = 7
        val hourList = ArrayList<String>()
        for (i in 1..12){
            hourList.add(DateUtil.fillZero(i) + getString(R.string.text_hour0))
            if (hour  != null && i <= hour) defHourIdx = i - 1
        }
        // Minutes clamp the same way: 30 gives index 30, anything above 59 gives 59, and null or
        // negative stays at 0.
        var defMinuteIdx = 0
        val minuteList = ArrayList<String>()
        for (i in 0..59){
            minuteList.add(DateUtil.fillZero(i) + getString(R.string.text_minute))
            if(minute != null && i <= minute) defMinuteIdx = i
        }
        // Reads the selected item text of wheel 0 or 1 and drops its last character before
        // parsing, so a number results only when the unit suffix is a single character; otherwise
        // the value becomes null.
        val selectListener:(Int,Int) -> Unit = { idx, sIdx ->
            val str = listOf(binding.wheelHour,binding.wheelMinute)[idx].adapter.getItem(sIdx).toString()
            when(idx){
                0 -> hourVal = str.substring(0, str.lastIndex).toIntOrNull()
                1 -> minuteVal = str.substring(0, str.lastIndex).toIntOrNull()
            }
        }
        listOf(binding.wheelHour,binding.wheelMinute).forEachIndexed { index, wheel ->
            wheel.setOnItemSelectedListener {
                selectListener.invoke(index,it)
            }
            wheel.adapter = when{
                index == 0 -> {
                    wheel.setCurrentItem(defHourIdx)
                    ArrayWheelAdapter(hourList)
                }
                index == 1 -> {
                    wheel.setCurrentItem(defMinuteIdx)
                    ArrayWheelAdapter(minuteList)
                }
                else -> null
            }
            // Seeds the value from the starting position so it is set even if the user never
            // scrolls that wheel.
            selectListener.invoke(index,wheel.currentItem)
            wheel.setTextSize(17f)
            wheel.setTextColorCenter(requireContext().getColor(R.color.color_text_blue_1890ff))
            wheel.setTextColorOut(requireContext().getColor(R.color.color_text_grey_949494))
            wheel.setBackgroundColor(requireContext().getColor(R.color.color_transparent))
            wheel.setDividerType(WheelView.DividerType.FILL)
            wheel.setDividerColor(requireContext().getColor(R.color.color_text_blue_1890ff))
            wheel.setLineSpacingMultiplier(2.0F)
            wheel.setCyclic(false)
            wheel.setItemsVisibleCount(6)
        }
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The sheet is dismissed before the callback runs; either !! throws if that wheel's text
        // did not parse.
        binding.btnConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            callback.invoke(hourVal!!,minuteVal!!)
        }
    }
}
