/*
 * Provides a fragment that shows the FragmentCommonDeviceBinding layout as an IDeviceView, with
 * empty setup hooks.
 */
package com.elrivia.zysmartbulter.ui.device.control_new.device

import com.elrivia.zysmartbulter.databinding.FragmentCommonDeviceBinding
import com.elrivia.zysmartbulter.module.base.BaseFragment

class CommonDeviceViewFragment : BaseFragment<FragmentCommonDeviceBinding>(), IDeviceView {

    override fun createViewBinding(): FragmentCommonDeviceBinding {
        return FragmentCommonDeviceBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
    }

    /**
     * Any status, including null, is ignored, so the view stays as inflated.
     */
    override fun notifyDeviceNodeStatusChanged(status: Int?) {
    }
}
