/*
 * Handles taps on a device's popup menu: invoke receives the icon resource of the tapped entry and
 * runs the matching action for currentDevice. Depending on the entry it opens a dialog on the
 * hosting MultiRoomControlActivity, calls a screen's static setup or config helper, or builds an
 * Intent through routeTo. Dialog entries pass the activity and device on to separate handler
 * objects, and deletion ends in confirmDeviceDelete. Any icon not listed shows a toast instead.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import toast.ToastUtil
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.ui.device.bound.ControlBoundActivity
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
import unnamed.toBundle

class PopupBubbleHandler(private val activity: MultiRoomControlActivity,private val currentDevice: ControllableDeviceBean) : (Int) -> Unit {
    override fun invoke(imgRes: Int) {
        when (imgRes) {
            //设备分享
            R.mipmap.icn_pop_share -> {
                activity.showAddMemberDialog(AddMemberHandler(activity,currentDevice))
            }
            //移除设备
            R.mipmap.icn_pop_trash -> {
                // Both indexes are reset as soon as the delete entry is tapped, before the user
                // confirms, so cancelling the notice still leaves them at 0.
                activity.currRoomIndex = 0
                activity.currDeviceIndex = 0
                activity.showCommonNoticeDialog(
                    msg = activity.getString(R.string.tip_delete_device),
                    title = activity.getString(R.string.tip),
                    confirmListener = { dialog -> confirmDeviceDelete(activity, currentDevice, dialog) }
                )
            }

            //创建快捷方式
            R.mipmap.icon_signpost -> {
                activity.createShortcut()
            }

            //定时
            R.mipmap.icn_pop_clock -> {
                // deviceId and id are widened to Long for the timing, countdown and timing list
                // screens.
                DeviceTimingSettingActivity.setup(
                    activity,
                    currentDevice.deviceId.toLong(),
                    currentDevice.id.toLong(),
                    currentDevice.deviceModelCode
                )
            }

            //消息推送设置
            R.mipmap.icon_message_setting -> {
                // msgPushStateVoList is dereferenced with !!, so this entry throws when the device
                // has no push state list.
                activity.showMessageSettingDialog(currentDevice.msgPushStateVoList!!,MessageSettingHandler(activity,currentDevice))
            }

            //碳效能统计
            R.mipmap.icon_pop_forest -> {
                // The extra key is data; here it carries the record id, while the signal entry
                // sends deviceId under the same key.
                routeTo(
                    NodeEnergyActivity::class.java, "data" to currentDevice.id
                )
            }

            R.mipmap.icon_house -> {
                activity.showCustomInputDialog(
                    true,
                    title = currentDevice.roomName,
                    listener = RenameRoomHandler(currentDevice,activity)
                )
            }

            R.mipmap.icn_pop_countdown -> {
                DeviceCountdownSettingActivity.setup(activity,currentDevice.deviceId.toLong(),currentDevice.id.toLong())
            }

            R.mipmap.icn_pop_list -> {
                DeviceTimingSetActivity.setup(activity, currentDevice.deviceId.toLong(), currentDevice.id.toLong(), 0, currentDevice.presetElecName, currentDevice.roomName, currentDevice.deviceModelCode)
            }

            R.mipmap.icn_pop_signal -> {
                routeTo(
                    RemoteMatchTypeActivity::class.java,
                    "data" to currentDevice.deviceId
                )
            }

            R.mipmap.icon_pop_control_bound -> {
                // A null isControlMaster counts as master; otherwise the ids swap roles, so
                // isControlMaster false with id 10 and controlBoundId 20 sends masterId 20 and
                // slaveId 10.
                val isMaster = currentDevice.isControlMaster == null || currentDevice.isControlMaster == true
                routeTo(ControlBoundActivity::class.java,"masterId"to if(isMaster) currentDevice.id else currentDevice.controlBoundId,"slaveId" to if(isMaster) currentDevice.controlBoundId else currentDevice.id)
            }

            R.mipmap.icn_pop_reselect -> {
                // Reconfiguration passes the activity's type along with deviceId.
                SwitchConfigActivity.config(
                    activity, currentDevice.deviceId, activity.type
                )
            }

            else -> ToastUtil.e(com.elrivia.zysmartbulter.R.string.developing)
        }
    }

    /**
     * Builds an Intent for target from the hosting activity, adds the key-value pairs as extras
     * via toBundle, and starts it.
     */
    private fun routeTo(target: Class<*>, vararg pairs: Pair<String, Any?>) {
        val context: Context = activity
        val intent = Intent(context, target)
        // An Intent is never an Activity, so the new-task flag is always set
        if ((intent as Any) !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtras(pairs.toBundle())
        context.startActivity(intent)
    }

    companion object {
        /**
         * Sits in the companion so the notice dialog's confirm lambda can call it with just the
         * activity, device and dialog; the dialog closes first, then the view model is asked to
         * delete by udId rather than id.
         */
        fun confirmDeviceDelete(
            activity : MultiRoomControlActivity,
            currentDevice: ControllableDeviceBean,
            dialog: Dialog
        ){
            dialog.dismiss()
            activity.mViewModel.deleteDevice(currentDevice.udId)
        }
    }

}
