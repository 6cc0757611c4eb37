/*
 * Backs the remote-control screens. Each public request method starts one call through
 * launchRequestWithFlow from BaseViewModel, which runs a MainRepository method and delivers the
 * result to one of the LiveData fields that the UI observes. Most methods hand their target
 * LiveData straight to launchRequestWithFlow. acControl is the exception: it passes none and posts
 * the sent body itself on success. toLogin sends the user to the login screen and clears the
 * existing activities.
 */
package com.elrivia.zysmartbulter.vm.remote

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.module.http.error.ThirdPartyData
import com.elrivia.zysmartbulter.module.mvvm.BaseViewModel
import com.elrivia.zysmartbulter.net.bean.DeviceListBean
import com.elrivia.zysmartbulter.net.bean.RemoteBrandBean
import com.elrivia.zysmartbulter.net.bean.RemoteBrandModel
import com.elrivia.zysmartbulter.net.requestbean.AcRemoteControlBody
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.vm.device.DeviceRepository
import com.elrivia.zysmartbulter.vm.main.MainRepository

class RemoteViewModel : BaseViewModel() {

    val repository = MainRepository()

    val deviceRepository = DeviceRepository()

    val remoteBrands: MutableLiveData<List<RemoteBrandBean>> = MutableLiveData()

    /// 获取空调状态
    val acStatusResult: MutableLiveData<AcRemoteControlBody> by lazy { MutableLiveData() }

    /// 空调遥控
    val acControlResult: MutableLiveData<AcRemoteControlBody> by lazy { MutableLiveData() }

    /// 进入匹配模式
    val enterMatchMode: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /// 退出匹配模式
    val outMatchMode: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /// 试码是否匹配成功
    val matchedSuccessResult: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /// 获取空调品牌车型
    val acBrandModels: MutableLiveData<List<RemoteBrandModel>> by lazy { MutableLiveData() }

    /// 品牌车型（包括电视盒子等数字电器）匹配发送命令
    val brandMatchConfirmResult: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /// 品牌车型（包括电视盒子等数字电器）发送开关命令
    val brandMatchSendOrder: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /// 获取已经绑定设备的详情
    val bondedDeviceDetail: MutableLiveData<DeviceListBean> by lazy { MutableLiveData() }

    /// 设备开关状态
    val deviceOpenStatus: MutableLiveData<Int> = MutableLiveData()

    /// 添加多协议遥控，直接调开关
    val switchStatusResult: MutableLiveData<Boolean> = MutableLiveData()

    /// 获取空调状态
    fun getAcStatus(deviceId: String) {
        // Runs without a loading indicator and without a success message, so the status can be
        // refreshed quietly.
        launchRequestWithFlow(
            showLoading = false,
            liveData = acStatusResult,
            isDisplaySuccessMsg = false,
            request = {
                repository.getAcStatus(deviceId)
            }
        )
    }

    /// 空调遥控
    fun acControl(body: AcRemoteControlBody) {
        // liveData is null, so the server response is not forwarded anywhere. On success,
        // handleSuccess posts the request body itself, which means observers of acControlResult
        // receive the settings that were sent. postValue is used so the value can be set from a
        // background thread.
        launchRequestWithFlow(
            showLoading = true,
            liveData = null,
            isDisplaySuccessMsg = false,
            handleSuccess = {
                acControlResult.postValue(body)
            },
            request = {
                repository.acControl(body)
            }
        )
    }

    /// 获取空调品牌
    fun getAcBrands() {
        launchRequestWithFlow(
            showLoading = true,
            liveData = remoteBrands,
            isDisplaySuccessMsg = false,
            request = {
                repository.getAcBrands()
            }
        )
    }

    /// 进入匹配模式
    fun enterMatchMode(deviceId: String) {
        // Passes the fixed argument 1 to the repository and delivers the Boolean result to
        // enterMatchMode.
        launchRequestWithFlow(
            showLoading = true,
            liveData = enterMatchMode,
            isDisplaySuccessMsg = false,
            request = {
                repository.remoteDeviceEnterRemoteMode(deviceId, 1)
            }
        )
    }

    /// 去登录
    override fun toLogin() {
        // No Activity is available in a ViewModel, so the application instance serves as the
        // context for starting the login screen.
        val context = App.getInstance()
        val intent = Intent(context, LoginActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // Runs after startActivity, so the login screen has already been requested before the
        // tracked activities are cleared.
        BaseActivity.Key.clearAllActivity()
    }

    /// 第三方登录前去绑定账号
    override fun toBindAccount(data: ThirdPartyData?) {
    }

    /// 品牌车型（包括电视盒子等数字电器）匹配发送命令
    fun brandMatchConfirm(deviceId: String, airBrandId: String) {
        // Sends the brand id chosen for the device and reports whether the match was confirmed
        // through brandMatchConfirmResult.
        launchRequestWithFlow(
            showLoading = true,
            liveData = brandMatchConfirmResult,
            isDisplaySuccessMsg = false,
            request = {
                repository.brandMatchConfirm(deviceId, airBrandId)
            })
    }

    /// 品牌车型（包括电视盒子等数字电器）发送开关命令
    fun brandSendMatchOrder(deviceId: String, airModelId: String) {
        // isDisplaySuccessMsg is not passed here, so the default in launchRequestWithFlow decides
        // whether a success message is shown.
        launchRequestWithFlow(
            showLoading = true,
            liveData = brandMatchSendOrder,
            request = {
                repository.brandMatchSendOrder(deviceId, airModelId)
            })
    }

    /// 获取空调品牌车型
    fun getACBrandModels(acBrandId: String) {
        // The list for the given brand id replaces the current value of acBrandModels.
        launchRequestWithFlow(
            showLoading = true,
            liveData = acBrandModels,
            isDisplaySuccessMsg = false,
            request = {
                repository.getACBrandModels(acBrandId)
            })
    }

    /// 获取已经绑定设备的详情
    fun getBondedDeviceDetail(deviceId: String) {
        launchRequestWithFlow(
            showLoading = true,
            liveData = bondedDeviceDetail,
            isDisplaySuccessMsg = false,
            request = {
                repository.getBondedDeviceDetail(deviceId)
            })
    }

    /// 万能语音遥控器的状态 开、关
    fun getDeviceOpenStatus(deviceId: String) {
        // The result is an Int status rather than a Boolean, and it lands in deviceOpenStatus.
        launchRequestWithFlow(
            showLoading = true,
            liveData = deviceOpenStatus,
            isDisplaySuccessMsg = false,
            request = {
                repository.getDeviceOpenStatus(deviceId)
            })
    }

    /// 发送遥控器指令
    fun sendDeviceRemoteOrder(deviceId: String, code: String) {
        // Every code sent through this method reports its result into matchedSuccessResult, so an
        // observer sees one outcome for each attempt.
        launchRequestWithFlow(
            showLoading = true,
            liveData = matchedSuccessResult,
            isDisplaySuccessMsg = false,
            request = {
                repository.sendDeviceRemoteOrder(deviceId, code)
            })
    }

    /// 模式切换
    fun switchAirDevice(deviceId: String, switchStatus: Int = 1) {
        // switchStatus defaults to 1, and the success-message setting falls back to the default in
        // launchRequestWithFlow.
        launchRequestWithFlow(
            showLoading = true,
            liveData = switchStatusResult,
            request = {
                repository.switchAirDevice(deviceId, switchStatus)
            })
    }
}
