/*
 * Shows an air-conditioner remote for one device and sends its commands. The device comes from the
 * fragment arguments. Its last known remote state is fetched through RemoteViewModel into
 * airConditionStatus, and refreshView repaints the panel from that state and the device's power
 * and run flags. Each control first checks that the device is powered and, except for power, that
 * it is controllable. It then edits airConditionStatus in place, writes a KeyCodes ordinal into aj
 * and sends the whole object through controlButtonClicked. Control results only trigger a repaint.
 * Node status pushes arrive in notifyDeviceNodeStatusChanged, which updates switchStatus and
 * kjStatus before repainting.
 */
package com.elrivia.zysmartbulter.ui.device.control_new.device

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bigkoo.pickerview.R.style
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.common.Constants
import com.elrivia.zysmartbulter.databinding.FragmentRemoteViewBinding
import com.elrivia.zysmartbulter.databinding.PopupAcWindSpeedBinding
import com.elrivia.zysmartbulter.databinding.PopupAcWindSweepBinding
import com.elrivia.zysmartbulter.databinding.PopupAirConditionModeBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMvvMFragment
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.net.requestbean.AcRemoteControlBody
import com.elrivia.zysmartbulter.util.CommUtil
import com.elrivia.zysmartbulter.vm.remote.RemoteViewModel
import com.elrivia.zysmartbulter.widget.popup.popShowAnimation
import unnamed.load

/**
 * switchCallback is optional. It is called with the clicked view only after a power toggle has
 * been sent for a known status.
 */
class RemoteViewFragment(private val switchCallback: View.OnClickListener? = null) :
    BaseMvvMFragment<FragmentRemoteViewBinding, RemoteViewModel>(), IDeviceView {

    /**
     * Lazily reads the "data" argument, so the first access must come after arguments are set.
     * requireArguments throws if there are none, and the cast throws if the value is not a
     * ControllableDeviceBean. The power handler and the status push both write switchStatus on
     * this object.
     */
    private val device by lazy { requireArguments().getSerializable("data") as ControllableDeviceBean }

    /**
     * Null until the first non-null acStatusResult arrives. Every control mutates this one object
     * and then sends it whole, so each command also carries all the other current settings.
     */
    private var airConditionStatus: AcRemoteControlBody? = null

    /**
     * Runs c only when the device is powered and, unless isAcSwitch is true, also controllable.
     * Otherwise it shows a toast and returns without calling c.
     */
    private fun checkAirConditionStatus(isAcSwitch: Boolean = false, c: () -> Unit) {
        if (!device.isPoweredUp()) {
            ToastUtil.show("空调未通电，请先打开插座开关")
            return
        }
        if (!isAcSwitch && !device.isAirConditionControllable()) {
            ToastUtil.show("空调未启动，请先打开空调")
            return
        }
        c.invoke()
    }

    /**
     * With no status yet, it shows a toast and asks the view model for the status again instead of
     * sending. For any command other than power, kjStatus is forced to 1 so the command also
     * reports the unit as on. The power toggle passes true so its flipped kjStatus is kept.
     */
    private fun controlButtonClicked(isAcSwitch: Boolean = false) {
        if (airConditionStatus == null) {
            ToastUtil.show("空调未匹配请重新匹配！")
            mViewModel.getAcStatus(device.deviceId)
            return
        }
        if (!isAcSwitch) {
            airConditionStatus?.kjStatus = 1
        }
        mViewModel.acControl(airConditionStatus!!)
    }

    /**
     * The value, not the ordinal, is what goes into ms, so the declaration order differs from the
     * numbers. For example, WARM is 4 and REMOVAL_HUMIDITY is 2.
     */
    private enum class Mode(val value: Int) {
        AUTO(0), COLD(1), WIND(3), REMOVAL_HUMIDITY(2), WARM(4)
    }

    /**
     * value is written into fs; here ordinal and value happen to match (0 to 3).
     */
    private enum class WindLevel(val value: Int) {
        AUTO(0), LEVEL1(1), LEVEL2(2), LEVEL3(3)
    }

    /**
     * Only ordinals are used: UTD_ON 0, UTD_OFF 1, RTL_ON 2, RTL_OFF 3. The sweep handler relies
     * on this order to split the choice into fxStatus (the ordinal) or sfStatus (the ordinal minus
     * 2), so reordering changes what is sent.
     */
    private enum class WindSweep {
        UTD_ON, UTD_OFF, RTL_ON, RTL_OFF
    }

    /**
     * The ordinal is sent as aj: POWER 0, SWEEP_UTD 1, SWEEP_LTR 2, TEMP_UP 3, TEMP_DOWN 4, MODE
     * 5, WIND_SPEED 6. Inserting or reordering entries shifts every key code.
     */
    private enum class KeyCodes {
        POWER, SWEEP_UTD, SWEEP_LTR, TEMP_UP, TEMP_DOWN, MODE, WIND_SPEED, LIGHT
    }

    /**
     * Repaints in three independent parts. The temperature and mode block runs only once a status
     * exists. The power button colour follows isPoweredUp alone. The loading animation follows the
     * device's begin-running or begin-stop state.
     */
    @SuppressLint("ResourceType")
    private fun refreshView() {
        mBinding.run {
            airConditionStatus?.let {
                val colrTex: Int
                val colrIcon: Int
                textTemperature.text = it.wd.toString()
                // Colour choice: a controllable unit in WARM mode gets an orange icon with blue
                // labels. Any other mode on a controllable unit gets blue for both. A
                // non-controllable unit greys everything out.
                if (device.isAirConditionControllable()) {
                    if (it.ms == Mode.WARM.value) {
                        colrIcon = ContextCompat.getColor(requireContext(), R.color.color_text_orange_fd813f)
                        colrTex = ContextCompat.getColor(requireContext(), R.color.color_text_blue_1890ff)
                    } else {
                        colrIcon = ContextCompat.getColor(requireContext(), R.color.color_text_blue_1890ff)
                        colrTex = ContextCompat.getColor(requireContext(), R.color.color_text_blue_1890ff)
                    }
                } else {
                    colrIcon = ContextCompat.getColor(requireContext(), R.color.color_text_grey_949494)
                    colrTex = ContextCompat.getColor(requireContext(), R.color.color_text_grey_949494)
                }
                textTemperature.setTextColor(colrIcon)
                textUnit.setTextColor(colrIcon)
                imageModeIcon.setColorFilter(colrIcon)
                imageUp.setColorFilter(colrIcon)
                imageDown.setColorFilter(colrIcon)
                textMode.setTextColor(colrTex)
                textWindSpeed.setTextColor(colrTex)
                textWindSweep.setTextColor(colrTex)
                // A single-entry state list keyed on state_enabled, used to tint the compound
                // drawables of the three option labels with the label colour.
                val stateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled)
                    ), intArrayOf(
                        colrTex
                    )
                )
                TextViewCompat.setCompoundDrawableTintList(textMode, stateList)
                TextViewCompat.setCompoundDrawableTintList(textWindSpeed, stateList)
                TextViewCompat.setCompoundDrawableTintList(textWindSweep, stateList)
                imageMode.setColorFilter(colrTex)
                imageWindSpeed.setColorFilter(colrTex)
                imageWindSweep.setColorFilter(colrTex)

                // Any ms value other than 0, 1, 3 or 4 falls into else and shows the dehumidify
                // icon. That covers REMOVAL_HUMIDITY (2) and also any unexpected value.
                imageModeIcon.setImageResource(
                    when (it.ms) {
                        Mode.AUTO.value -> R.mipmap.ac_mode_auto
                        Mode.COLD.value -> R.mipmap.ac_mode_cold
                        Mode.WARM.value -> R.mipmap.ac_mode_warm
                        Mode.WIND.value -> R.mipmap.ac_mode_wind
                        else -> R.mipmap.ac_mode_humidity
                    }
                )
            }

            if (!device.isPoweredUp()) {
                imageSwitch.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_grey_949494))
                textSwitch.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_text_grey_949494))
                TextViewCompat.setCompoundDrawableTintList(
                    textSwitch, ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_enabled)
                        ), intArrayOf(
                            ContextCompat.getColor(requireContext(),R.color.color_text_grey_949494)
                        )
                    )
                )
            } else {
                imageSwitch.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                textSwitch.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                TextViewCompat.setCompoundDrawableTintList(
                    textSwitch, ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_enabled)
                        ), intArrayOf(
                            ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff)
                        )
                    )
                )
            }
            when {
                // A unit that is starting or stopping shows its matching loading animation;
                // otherwise the animation view is hidden.
                device.isBeginRunning() -> {
                    gifLoading.visibility = View.VISIBLE
                    gifLoading.load(R.raw.air_condition_on_loading, isGif = true)
                }
                device.isBeginStop() -> {
                    gifLoading.visibility = View.VISIBLE
                    gifLoading.load(R.raw.air_condition_off_loading, isGif = true)
                }
                else -> {
                    gifLoading.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a one-shot mode picker each time it is called. The current ms value preselects and
     * tints its option blue. A value matching no Mode leaves nothing selected. The picked Mode
     * goes to callback before the popup closes.
     */
    private fun showModePopup(value: Int, callback: (Mode) -> Unit) {
        val popBind = PopupAirConditionModeBinding.inflate(layoutInflater)
        popBind.run {
            // The popup is the screen width minus 20dp wide and as tall as its content.
            // isOutsideTouchable lets a tap outside close it.
            val popup = PopupWindow(
                root,
                resources.displayMetrics.widthPixels - DimensionUtil.dp2px(requireContext(), 20.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popup.isOutsideTouchable = true
            popup.animationStyle = style.picker_view_scale_anim
            showWithLocation(popup)
            requireActivity().popShowAnimation(popup, 0.6f)
            // One listener serves all five icons by mapping the clicked view id to a Mode. Any
            // other id throws.
            val listener = View.OnClickListener { view ->
                callback.invoke(
                    when (view.id) {
                        ivAuto.id -> Mode.AUTO
                        ivWind.id -> Mode.WIND
                        ivCold.id -> Mode.COLD
                        ivHeat.id -> Mode.WARM
                        ivDehumidify.id -> Mode.REMOVAL_HUMIDITY
                        else -> throw Exception("不存在的bug")
                    }
                )
                popup.dismiss()
            }
            ivAuto.setOnClickListener(listener)
            ivCold.setOnClickListener(listener)
            ivHeat.setOnClickListener(listener)
            ivDehumidify.setOnClickListener(listener)
            ivWind.setOnClickListener(listener)

            when (value) {
                Mode.AUTO.value -> {
                    ivAuto.isSelected = true
                    ivAuto.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
                Mode.WIND.value -> {
                    ivWind.isSelected = true
                    ivWind.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
                Mode.COLD.value -> {
                    ivCold.isSelected = true
                    ivCold.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
                Mode.WARM.value -> {
                    ivHeat.isSelected = true
                    ivHeat.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
                Mode.REMOVAL_HUMIDITY.value -> {
                    ivDehumidify.isSelected = true
                    ivDehumidify.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
            }

        }
    }

    /**
     * Works like showModePopup but for fan levels. value is the current fs, and 0 to 3 preselect
     * AUTO to LEVEL3.
     */
    private fun showWindSpeedPopup(value: Int, callback: (WindLevel) -> Unit) {
        PopupAcWindSpeedBinding.inflate(layoutInflater).run {
            val popup = PopupWindow(
                root,
                resources.displayMetrics.widthPixels - DimensionUtil.dp2px(requireContext(), 20.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popup.isOutsideTouchable = true
            popup.animationStyle = style.picker_view_scale_anim
            showWithLocation(popup)
            requireActivity().popShowAnimation(popup, 0.6f)
            val listener = View.OnClickListener { view ->
                callback.invoke(
                    when (view.id) {
                        ivAuto.id -> WindLevel.AUTO
                        ivLevel1.id -> WindLevel.LEVEL1
                        ivLevel2.id -> WindLevel.LEVEL2
                        ivLevel3.id -> WindLevel.LEVEL3
                        else -> throw Exception("不存在的bug")
                    }
                )
                popup.dismiss()
            }
            ivAuto.setOnClickListener(listener)
            ivLevel1.setOnClickListener(listener)
            ivLevel2.setOnClickListener(listener)
            ivLevel3.setOnClickListener(listener)

            when (value) {
                WindLevel.AUTO.value -> {
                    ivAuto.isSelected = true
                    ivAuto.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
                WindLevel.LEVEL1.value -> {
                    ivLevel1.isSelected = true
                    ivLevel1.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
                WindLevel.LEVEL2.value -> {
                    ivLevel2.isSelected = true
                    ivLevel2.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
                WindLevel.LEVEL3.value -> {
                    ivLevel3.isSelected = true
                    ivLevel3.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
                }
            }
        }
    }

    /**
     * pair holds the WindSweep ordinals chosen by the caller: first 0 or 1 for up/down, second 2
     * or 3 for left/right. Exactly one option of each row is always preselected, because each test
     * falls through to its "off" option for any other value.
     */
    private fun showWindSweepPopup(pair: Pair<Int, Int>, callback: (WindSweep) -> Unit) {
        val (utd, rtl) = pair
        PopupAcWindSweepBinding.inflate(layoutInflater).run {
            val popup = PopupWindow(
                root,
                resources.displayMetrics.widthPixels - DimensionUtil.dp2px(requireContext(), 20.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popup.isOutsideTouchable = true
            popup.animationStyle = style.picker_view_scale_anim
            showWithLocation(popup)
            requireActivity().popShowAnimation(popup, 0.6f)

            // Example: fxStatus 0 gives utd 0, so ivUtdOn is highlighted. Any other utd highlights
            // ivUtdOff.
            if (utd == 0) {
                ivUtdOn.isSelected = true
                ivUtdOn.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
            } else {
                ivUtdOff.isSelected = true
                ivUtdOff.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
            }

            if (rtl == 2) {
                ivRtlOn.isSelected = true
                ivRtlOn.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
            } else {
                ivRtlOff.isSelected = true
                ivRtlOff.setColorFilter(ContextCompat.getColor(requireContext(),R.color.color_text_blue_1890ff))
            }

            ivUtdOn.setOnClickListener {
                callback.invoke(WindSweep.UTD_ON)
                popup.dismiss()
            }
            ivUtdOff.setOnClickListener {
                callback.invoke(WindSweep.UTD_OFF)
                popup.dismiss()
            }
            ivRtlOn.setOnClickListener {
                callback.invoke(WindSweep.RTL_ON)
                popup.dismiss()
            }
            ivRtlOff.setOnClickListener {
                callback.invoke(WindSweep.RTL_OFF)
                popup.dismiss()
            }
        }
    }

    /**
     * Every popup, including fan speed and sweep, is anchored to textMode. It is shifted left by
     * 20dp and up by the label's measured height so it covers the option row rather than appearing
     * below it.
     */
    private fun showWithLocation(popup: PopupWindow) {
        mBinding.run {
            popup.showAsDropDown(
                textMode,
                -DimensionUtil.dp2px(requireContext(), 20.0f),
                -textMode.measuredHeight
            )
        }
    }

    /**
     * Registers the status observer before requesting the status, so the response is not missed.
     * Both observers use the fragment as lifecycle owner.
     */
    override fun initData() {
        mViewModel.apply {
            acStatusResult.observe(this@RemoteViewFragment) {
                if (it != null) {
                    airConditionStatus = it
                    // nodeId is taken from the device, and kjStatus is overwritten from the
                    // device's running state rather than kept from the response.
                    airConditionStatus?.nodeId = device.id
                    airConditionStatus?.kjStatus = if (device.isRunning()) 1 else 0
                    refreshView()
                }
            }
            getAcStatus(device.deviceId)
            // A control result only repaints. airConditionStatus already holds the edited values,
            // so the screen shows what was sent regardless of the result's contents.
            acControlResult.observe(this@RemoteViewFragment) {
                refreshView()
            }
        }
    }

    /**
     * Each handler repeats the power and controllable checks inline. When the status is still
     * null, the ?. edits do nothing and controlButtonClicked only re-requests the status.
     */
    override fun initView() {
        mBinding.run {
            layerMode.setOnClickListener {
                if (!device.isPoweredUp()) {
                    ToastUtil.show("空调未通电，请先打开插座开关")
                    return@setOnClickListener
                }
                if (!device.isAirConditionControllable()) {
                    ToastUtil.show("空调未启动，请先打开空调")
                    return@setOnClickListener
                }
                // Without a status, the picker preselects AUTO (0).
                val value = airConditionStatus?.ms ?: 0
                showModePopup(value) {
                    airConditionStatus?.ms = it.value
                    airConditionStatus?.aj = KeyCodes.MODE.ordinal
                    controlButtonClicked()
                }
            }
            layerWindSpeed.setOnClickListener {
                if (!device.isPoweredUp()) {
                    ToastUtil.show("空调未通电，请先打开插座开关")
                    return@setOnClickListener
                }
                if (!device.isAirConditionControllable()) {
                    ToastUtil.show("空调未启动，请先打开空调")
                    return@setOnClickListener
                }
                val value = airConditionStatus?.fs ?: 0
                showWindSpeedPopup(value) {
                    airConditionStatus?.fs = it.value
                    airConditionStatus?.aj = KeyCodes.WIND_SPEED.ordinal
                    controlButtonClicked()
                }
            }
            layerWindSweep.setOnClickListener {
                // Selected up/down sweep ordinal (0 = on, 1 = off) and left/right sweep ordinal (2 = on, 3 = off)
                val su = if (airConditionStatus?.run { fxStatus == 0 } == true) 0 else 1
                // These values are computed before the power checks. With no status, both
                // comparisons yield false, so UTD_OFF (1) and RTL_OFF (3) are preselected.
                val u = if (airConditionStatus?.run { sfStatus == 0 } == true) 2 else 3
                if (!device.isPoweredUp()) {
                    ToastUtil.show("空调未通电，请先打开插座开关")
                    return@setOnClickListener
                }
                if (!device.isAirConditionControllable()) {
                    ToastUtil.show("空调未启动，请先打开空调")
                    return@setOnClickListener
                }
                showWindSweepPopup(Pair(su, u)) {
                    // Example: RTL_OFF has ordinal 3, so sfStatus becomes 1 with key SWEEP_LTR.
                    // UTD_ON has ordinal 0, so fxStatus becomes 0 with key SWEEP_UTD.
                    if (it.ordinal < WindSweep.RTL_ON.ordinal) {
                        airConditionStatus?.fxStatus = it.ordinal
                        airConditionStatus?.aj = KeyCodes.SWEEP_UTD.ordinal
                    } else {
                        airConditionStatus?.sfStatus = it.ordinal - 2
                        airConditionStatus?.aj = KeyCodes.SWEEP_LTR.ordinal
                    }
                    controlButtonClicked()
                }
            }
            layerSwitch.setOnClickListener { v ->
                v.isEnabled = false
                // Vibration and the sound play on every tap, before the power check.
                CommUtil.vibrate(requireContext(), 100)
                CommUtil.playAirConditionDita(requireContext())
                if (!device.isPoweredUp()) {
                    ToastUtil.show("空调未通电，请先打开插座开关")
                } else if (airConditionStatus != null) {
                    // Toggles kjStatus: any positive value becomes 0, and 0 or below becomes 1.
                    airConditionStatus?.kjStatus = if (airConditionStatus!!.kjStatus > 0) 0 else 1
                    // The device is put into the matching starting or stopping state, so the next
                    // repaint shows a loading animation. notifyDeviceNodeStatusChanged also uses
                    // this state to ignore a STANDBY push.
                    device.switchStatus =
                        if (airConditionStatus!!.kjStatus > 0) Constants.NodeState.RUNNING_BEGIN.ordinal else Constants.NodeState.CLOSE_BEGIN.ordinal
                    airConditionStatus?.aj = KeyCodes.POWER.ordinal
                    // Passing true keeps the toggled kjStatus instead of forcing it to 1.
                    controlButtonClicked(true)
                    switchCallback?.onClick(v)
                }
                v.isEnabled = true
            }
            imageDown.setOnClickListener {
                if (!device.isPoweredUp()) {
                    ToastUtil.show("空调未通电，请先打开插座开关")
                    return@setOnClickListener
                }
                if (!device.isAirConditionControllable()) {
                    ToastUtil.show("空调未启动，请先打开空调")
                    return@setOnClickListener
                }
                // Temperature steps down by 1 only while above 16, so the lowest value sent is 16.
                // With no status received yet, the status is requested again instead.
                if (airConditionStatus == null) {
                    // controlButtonClicked sees the null status, shows a toast and re-requests the
                    // status.
                    controlButtonClicked()
                    return@setOnClickListener
                }
                // Example: wd 17 becomes 16 and is sent with TEMP_DOWN. At 16 the tap sends
                // nothing.
                if (airConditionStatus?.wd!! > 16) {
                    airConditionStatus?.wd = airConditionStatus?.wd!! - 1
                    airConditionStatus?.aj = KeyCodes.TEMP_DOWN.ordinal
                    controlButtonClicked()
                }
            }
            imageUp.setOnClickListener {
                if (!device.isPoweredUp()) {
                    ToastUtil.show("空调未通电，请先打开插座开关")
                    return@setOnClickListener
                }
                if (!device.isAirConditionControllable()) {
                    ToastUtil.show("空调未启动，请先打开空调")
                    return@setOnClickListener
                }
                // Temperature steps up by 1 only while below 30, so the highest value sent is 30.
                // With no status received yet, the status is requested again instead.
                if (airConditionStatus == null) {
                    controlButtonClicked()
                    return@setOnClickListener
                }
                // Example: wd 29 becomes 30 and is sent with TEMP_UP. At 30 the tap sends nothing.
                if (airConditionStatus?.wd!! < 30) {
                    airConditionStatus?.wd = airConditionStatus?.wd!! + 1
                    airConditionStatus?.aj = KeyCodes.TEMP_UP.ordinal
                    controlButtonClicked()
                }
            }
        }
        // At this point the status is usually still null, so only the power button colours and the
        // loading animation are drawn.
        refreshView()
    }

    /**
     * Ignores null. While the device is in its starting state, a STANDBY push is dropped so the
     * start animation is not cut short. Otherwise the new state is stored, kjStatus is synced to
     * whether the device is running, and the panel is repainted.
     */
    override fun notifyDeviceNodeStatusChanged(status: Int?) {
        if (status == null) return
        if (device.isBeginRunning() && status == Constants.NodeState.STANDBY.ordinal) {
            return
        }
        device.switchStatus = status
        airConditionStatus?.kjStatus = if (device.isRunning()) 1 else 0
        refreshView()
    }

    /**
     * Inflates the layout with no parent container.
     */
    override fun createViewBinding(): FragmentRemoteViewBinding =
        FragmentRemoteViewBinding.inflate(layoutInflater)
}
