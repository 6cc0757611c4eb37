/*
 * Same logic as the other operateTime comparator: swapping the compareValues arguments puts the
 * largest operateTime first.
 */
package com.elrivia.zysmartbulter.ui.device.running

import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

internal class OperateTimeDescendingComparator2 : Comparator<ControllableDeviceBean> {
  override fun compare(first: ControllableDeviceBean, second: ControllableDeviceBean): Int = run {
    compareValues(second.operateTime, first.operateTime)
  }
}
