/*
 * Maps the drawable id of a tapped "more options" bubble item to an action on a single device.
 * Each branch opens a dialog, starts another screen or calls the activity's view model. Different
 * actions identify the device by different fields: deviceId, the node id (id) or udId. Actions
 * that open a dialog reach the view model only from that dialog's callback. An id that no branch
 * matches shows a "developing" toast.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import com.elrivia.zysmartbulter.util.ToastUtil
import android.app.Dialog
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.ui.device.config.SwitchConfigActivity
import com.elrivia.zysmartbulter.ui.device.remote.RemoteMatchTypeActivity
import com.elrivia.zysmartbulter.ui.device.statistics.NodeEnergyActivity
import com.elrivia.zysmartbulter.ui.device.timing.DeviceCountdownSettingActivity
import com.elrivia.zysmartbulter.ui.device.timing.DeviceTimingSetActivity
import com.elrivia.zysmartbulter.ui.device.timing.DeviceTimingSettingActivity
import com.elrivia.zysmartbulter.widget.popup.showAddMemberDialog
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog
import com.elrivia.zysmartbulter.widget.popup.showCustomInputDialog
import com.elrivia.zysmartbulter.widget.popup.showMessageSettingDialog
import unnamed.startActivity

/*----- 更多选项的气泡回调 -----*/
class PopupBubbleListener(val activity: MultiRoomControlActivity, val currentDevice: ControllableDeviceBean) :
    (Int) -> Unit {
    override fun invoke(id: Int) {
        // Branches match on the icon resource id, so the bubble must pass the same R.mipmap ids
        // used here.
        when (id) {
            /*-- 分享 --*/
            R.mipmap.icn_pop_share -> activity. showAddMemberDialog {
                // Sharing uses deviceId together with the value returned by the add-member dialog.
                val _id = currentDevice.deviceId
                activity.mViewModel.shareDevice(_id, it)
            }
            /*-- 删除 --*/
            R.mipmap.icn_pop_trash ->{
                 // Both indices go back to 0 as soon as delete is chosen, before the user answers
                 // the dialog. Confirming dismisses the dialog and then deletes by udId.
                 activity. currRoomIndex = 0
                 activity. currDeviceIndex = 0
                activity.  showCommonNoticeDialog(
                    activity.getString(R.string.tip_delete_device),
                    activity.getString(R.string.tip), listener = { dialog: Dialog ->
                        dialog.dismiss()
                        activity.mViewModel.deleteDevice(currentDevice.udId)
                    }
                )
        }
            /*-- 信号设置 --*/
            R.mipmap.icn_pop_signal -> activity.startActivity<RemoteMatchTypeActivity>(
                "data" to currentDevice.deviceId
            )
            /*-- 定时 --*/
            R.mipmap.icn_pop_clock -> DeviceTimingSettingActivity.setup(
                activity, currentDevice.deviceId.toLong(), currentDevice.id.toLong(), currentDevice.deviceModelCode
            )
            /*-- 计时 --*/
            R.mipmap.icn_pop_countdown -> DeviceCountdownSettingActivity.setup(
                activity, currentDevice.deviceId.toLong(), currentDevice.id.toLong()
            )
            /*-- 定时设置 --*/
            R.mipmap.icn_pop_list -> DeviceTimingSetActivity.setup(
                activity, currentDevice.deviceId.toLong(), currentDevice.id.toLong(), 0, currentDevice.presetElecName,
                currentDevice.roomName, currentDevice.deviceModelCode
            )
            /*-- 重新选择 --*/
            R.mipmap.icn_pop_reselect -> SwitchConfigActivity.config(
                activity, currentDevice.deviceId, activity.type
            )
            /*-- 修改设备位置 --*/
            R.mipmap.icon_house -> activity. showCustomInputDialog(
                true, currentDevice.roomName
            ) {
                // Submitting the same name as the current roomName sends no rename request.
                if (it == currentDevice.roomName) return@showCustomInputDialog
                activity.mViewModel.renameDeviceNode(currentDevice.id.toLong(), it)
            }
            // Expects msgPushStateVoList to be set. The dialog's result goes to messageSetting
            // together with the node id.
            R.mipmap.icon_message_setting -> activity.  showMessageSettingDialog(currentDevice.msgPushStateVoList!!) {
                activity.  mViewModel.messageSetting(currentDevice.id.toLong(), it)
            }
            /*-- 创建快捷方式 --*/
            R.mipmap.icon_signpost -> activity.createShortcut()
            // Passes the node id under "data", while the signal screen gets deviceId under the
            // same key.
            R.mipmap.icon_pop_forest -> activity.startActivity<NodeEnergyActivity>("data" to currentDevice.id)
            /*-- 其它 --*/
            else -> ToastUtil.show(R.string.developing)
        }
    }
}
