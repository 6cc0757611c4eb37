/*
 * Contract through which a host pushes a device node's switch status, or null, to its view.
 */
package com.elrivia.zysmartbulter.ui.device.control_new.device

interface IDeviceView {
    fun notifyDeviceNodeStatusChanged(status:Int?)
}
