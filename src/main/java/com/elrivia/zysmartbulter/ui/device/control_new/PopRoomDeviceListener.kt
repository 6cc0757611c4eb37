/*
 * Turns a whole room's devices on or off from a popup choice, sending one batch request for only
 * those devices whose running state would change.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

/*----- 房间内全开、全关 -----*/
class PopRoomDeviceListener(
    private val devices: List<ControllableDeviceBean>,
    private val activity: MultiRoomControlActivity,
) : (Int) -> Unit {

    override fun invoke(pos: Int) {
        if (pos == 50) return
        /*-- 房间内全开 or 全关 --*/
        val control = if (pos == 0) 0 else 1
        // Position 0 sends control 0 to running devices; any other position except 50 sends
        // control 1 to stopped ones.
        val idList = devices
            .filter { if (control > 0) !it.isRunning() else it.isRunning() }
            .map { it.id }.toMutableList()
        if (idList.isNotEmpty()) activity.mViewModel.batchSwitchControl(idList, control, true)
    }
}
