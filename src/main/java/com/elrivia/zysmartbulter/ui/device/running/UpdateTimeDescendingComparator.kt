/*
 * Swaps the arguments to compareValues so a larger updateTime yields a negative result and sorts
 * earlier.
 */
package com.elrivia.zysmartbulter.ui.device.running

import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

/** 将设备按更新时间降序排序 */
internal class UpdateTimeDescendingComparator : Comparator<ControllableDeviceBean> {
  override fun compare(first: ControllableDeviceBean, second: ControllableDeviceBean): Int = run {
    compareValues(second.updateTime, first.updateTime)
  }
}
