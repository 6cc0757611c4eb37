/*
 * Tags the bottom layout 1, then asks the activity to switch the button to the inverse of its
 * selected state, passing i.
 */
package com.elrivia.zysmartbulter.ui.device.running

import android.view.View
import android.widget.Button

internal class TagOneSwitchCallback(
  private val activity: RunningDevicesActivity,
  private val view: View
) : (Int) -> Unit {
  override fun invoke(i: Int) {
    activity.mBinding.bottomLayout.tag = 1
    activity.doSelectDevice2ControlSwitch(view as Button, !view.isSelected, i)
  }
}
