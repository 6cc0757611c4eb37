/*
 * Module-wide SingleLiveData for ControllableDeviceBean lists; synchronized lazy creation gives
 * every reader one shared instance.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.module.mvvm.SingleLiveData
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean

internal val userBoundDeviceSetResult by lazy {
    SingleLiveData<BaseListWrapper<ControllableDeviceBean>>()
}
