/*
 * Takes the chosen friend id and asks the activity's view model to share the captured device id
 * set.
 */
package com.elrivia.zysmartbulter.ui.device.running

/** 回执方法(执行一键分享全部设备动作) */
internal class ShareAllDeviceCallback(
  private val activity: RunningDevicesActivity,
  private val deviceIdSet: Set<String>
) : (String) -> Unit {
  override fun invoke(friendId: String) {
    activity.mViewModel.shareAllDevice(deviceIdSet, friendId)
  }
}
