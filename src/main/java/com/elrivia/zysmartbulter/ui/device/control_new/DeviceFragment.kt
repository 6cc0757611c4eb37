package com.elrivia.zysmartbulter.ui.device.control_new

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.FragmentDeviceBinding
import com.elrivia.zysmartbulter.module.base.BaseFragment
import com.elrivia.zysmartbulter.module.base.LoadingDialog
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.ui.device.control_new.device.CommonDeviceViewFragment
import com.elrivia.zysmartbulter.ui.device.control_new.device.EveSocketFragment
import com.elrivia.zysmartbulter.ui.device.control_new.device.IDeviceView
import com.elrivia.zysmartbulter.ui.device.control_new.device.RemoteViewFragment
import unnamed.load

/**
 * One device page of MultiRoomControlActivity: status picture, power and run state, the main
 * switch and the page indicator, with the panel for the device's kind (EV socket, air-conditioner
 * remote or the plain one) in fl_container. The panel shares the same device bean.
 */
class DeviceFragment : BaseFragment<FragmentDeviceBinding>() {

    private val device by lazy { requireArguments().getSerializable("data") as ControllableDeviceBean }

    private var panel: Fragment? = null

    override fun createViewBinding(): FragmentDeviceBinding = FragmentDeviceBinding.inflate(layoutInflater)

    override fun initView() {
        val panelFragment = when {
            device.isEveSocket() -> EveSocketFragment()
            device.isRemoteSwitch() -> RemoteViewFragment()
            else -> CommonDeviceViewFragment()
        }
        panelFragment.arguments = Bundle().apply { putSerializable("data", device) }
        childFragmentManager.beginTransaction().replace(R.id.fl_container, panelFragment)
            .commitNowAllowingStateLoss()
        panel = panelFragment
        // Only a drag by the user sends a command; the new state is confirmed over MQTT.
        mBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (!mBinding.switchButton.isFromUser) return@setOnCheckedChangeListener
            val act = activity as? MultiRoomControlActivity ?: return@setOnCheckedChangeListener
            showLoadingView(true, null)
            act.mViewModel.switchControl(device.id, if (isChecked) 1 else 0, false, false)
        }
        refreshWidgets()
    }

    /**
     * Shows or hides the loading dialog over the page; msg null keeps its default text.
     */
    fun showLoadingView(show: Boolean, msg: String?) {
        if (show) LoadingDialog.showDialogForLoading(activity ?: return, msg, true)
        else LoadingDialog.cancelDialogForLoading()
    }

    /**
     * A status report for this device (val1 is its devNode): the panel first, as it compares with
     * the previous state, then the page widgets. A null status only refreshes.
     */
    fun refreshDeviceStatusWidget(val1: String?, status: Int?) {
        if (!isAdded || !isBindingInitialized) return
        if (panel?.view != null) (panel as IDeviceView).notifyDeviceNodeStatusChanged(status)
        refreshWidgets(status ?: device.switchStatus)
    }

    /**
     * count devices in the room, index the one shown.
     */
    fun updateIndicatorUI(count: Int, index: Int) {
        if (!isBindingInitialized) return
        mBinding.sIndicator.visibility = if (count > 1) View.VISIBLE else View.INVISIBLE
        mBinding.sIndicator.setCount(count, index)
    }

    private fun refreshWidgets(status: Int = device.switchStatus) {
        val shown = device.copy(switchStatus = status)
        mBinding.deviceStatusIv.load(shown.getCurrentStatusImage(), isGif = shown.isRunning())
        mBinding.onlineStatusIv.visibility =
            if ((device.onlineStatus ?: 1) <= 0) View.VISIBLE else View.GONE
        mBinding.tvPowerStatus.text =
            getString(if (shown.isPoweredUp()) R.string.powered_up else R.string.powered_off)
        mBinding.tvRunningLabel.text = getString(
            when {
                shown.isBeginRunning() -> R.string.msg_device_begin_running
                shown.isBeginStop() -> R.string.msg_device_begin_stop
                shown.isRunning() -> R.string.format_device_running
                else -> R.string.format_device_not_running
            }, ""
        )
        mBinding.switchButton.setChecked(shown.isPoweredUp(), false)
        mBinding.shareAboutTv.visibility = if (device.shareUserName.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.shareAboutTv.text = getString(R.string.msg_device_name_share, device.shareUserName)
        mBinding.timingFunctionIv.visibility = if (device.timingTaskCount > 0) View.VISIBLE else View.GONE
        mBinding.energyValTv.visibility = if (device.energyVal == null || device.isEveSocket()) View.GONE else View.VISIBLE
        mBinding.energyValTv.text = energyText()
    }

    private fun energyText() = device.energyVal?.let { "${getString(R.string.text_energy)} $it kWh" }

    /** The EV panel shows the energy in its own label, which opens the real-time chart; its view is made by now. */
    override fun onResume() {
        super.onResume()
        (panel as? EveSocketFragment)?.changeEnergyValue(SpannableStringBuilder(energyText() ?: return))
    }

    companion object {
        @JvmStatic
        fun newInstance(device: ControllableDeviceBean): DeviceFragment = DeviceFragment().apply {
            arguments = Bundle().apply { putSerializable("data", device) }
        }
    }
}
