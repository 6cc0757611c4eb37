/*
 * Like the tag-1 callback, but sets tag 0 before requesting the inverse of the button's selected
 * state with i.
 */
package com.elrivia.zysmartbulter.ui.device.running

import android.view.View
import android.widget.Button

internal class TagZeroSwitchCallback(
  private val activity: RunningDevicesActivity,
  private val view: View
) : (Int) -> Unit {
  override fun invoke(i: Int) {
    activity.mBinding.bottomLayout.tag = 0
    activity.doSelectDevice2ControlSwitch(view as Button, !view.isSelected, i)
  }
}
