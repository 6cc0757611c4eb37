/*
 * Copies one row's checkbox state into the adapter's selection map, keyed by device id, then
 * reports the selection size and totals to any click callback.
 */
package com.elrivia.zysmartbulter.ui.device.running

import com.elrivia.zysmartbulter.databinding.ItemDeviceRunningBinding
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

internal class ItemSelectCallback(
  private val binding: ItemDeviceRunningBinding,
  private val adapter: RunningDevicesActivity.ItemAdapter,
  private val itemData: ControllableDeviceBean?
) : () -> Unit {
  override fun invoke() {
    if (binding.selectCheckBox.isChecked) {
      // A checked row with null itemData throws here; unchecking it only removes by a possibly
      // null id.
      adapter.selectedSet[itemData!!.id] = itemData
    } else {
      adapter.selectedSet.remove(itemData?.id)
    }
    adapter.clickCallback?.selected(
      adapter.from,
      adapter.selectedSet.size,
      adapter.dataList.size,
      adapter.validTotal
    )
  }
}
