/*
 * Sorts devices by operateTime in descending order by passing second before first to
 * compareValues; equal times compare as 0.
 */
package com.elrivia.zysmartbulter.ui.device.running

import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

internal class OperateTimeDescendingComparator : Comparator<ControllableDeviceBean> {
  override fun compare(first: ControllableDeviceBean, second: ControllableDeviceBean): Int = run {
    compareValues(second.operateTime, first.operateTime)
  }
}
