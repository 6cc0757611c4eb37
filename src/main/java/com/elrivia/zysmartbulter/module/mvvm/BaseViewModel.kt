/*
 * Gives screen view models a shared way to run network calls in viewModelScope and report progress
 * through three observable fields: loading state, error text and success text. Both request
 * helpers check connectivity first. When offline, they post an error and return without starting a
 * coroutine or touching loading. launchRequest runs a plain suspend call and posts its result.
 * launchRequestWithFlow expects a BaseData wrapper, treats any non-Success state as failure, and
 * routes ApiException codes to the abstract toLogin and toBindAccount hooks each subclass
 * supplies.
 */
package com.elrivia.zysmartbulter.module.mvvm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.State
import com.elrivia.zysmartbulter.module.http.NetworkUtil
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.module.http.error.ApiException
import com.elrivia.zysmartbulter.module.http.error.ThirdPartyData
import com.elrivia.zysmartbulter.util.AppLogger
import java.net.ConnectException
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart

abstract class BaseViewModel : ViewModel() {

    /**
     * Carries show and hide requests for a loading indicator; loadStart and loadFinish are its
     * only writers here.
     */
    val loadingLiveData = SingleLiveData<LoadingValue>()

    data class LoadingValue(val msg: String? = null, val show: Boolean)

    val errorLiveData = SingleLiveData<String>()

    val successLiveData = SingleLiveData<String>()

    /**
     * Empty hook that subclasses can override to read screen arguments; nothing in this class
     * calls it.
     */
    open fun init(arguments: Bundle?) {

    }

     fun loadFinish() {
        loadingLiveData.postValue(LoadingValue(show = false))
    }

     fun loadStart(msg: String? = null) {
        loadingLiveData.postValue(LoadingValue(msg = msg, show = true))
    }

     fun <T> launchRequest(
        showLoading: Boolean = true,
        liveData: MutableLiveData<T>? = null,
        error: suspend (String) -> Unit = { errorLiveData.postValue(it) },
        request: suspend () -> T
    ) {
        // The check runs on the caller's thread before any coroutine starts, so an offline call
        // never shows or hides loading.
        if (!NetworkUtil.isNetworkConnected()) {
            errorLiveData.postValue("网络未连接")
            return
        }
        if (showLoading) {
            loadStart()
        }
        viewModelScope.launch {
            try {
                // Only a successful result reaches liveData; a thrown exception skips the post and
                // goes to error, as an empty string when it has no message.
                val result = request.invoke()
                liveData?.postValue(result)
            } catch (e: Exception) {
                error(e.message ?: "")
            } finally {
                // Hides the indicator whether the request returned or threw, pairing with
                // loadStart only when showLoading is true.
                if (showLoading) {
                    loadFinish()
                }
            }
        }
    }

     fun <T> launchRequestWithFlow(
        showLoading: Boolean = true,
        liveData: MutableLiveData<T>? = null,
        isDisplayErrorMsg: Boolean = true,
        isDisplaySuccessMsg: Boolean = true,
        isDisplayEmptyList: Boolean = true,
        loadingMsg: String? = null,
        handleSuccess: (msg: String?) -> Unit = {
            if (isDisplaySuccessMsg) {
                successLiveData.postValue(it ?: "unknown msg")
            }
        },
        handleEx: (ex: Throwable) -> Unit = {
            when (it) {
                is ConnectException, is SocketException -> {
                    // Connection and socket failures always post this fixed message, even when
                    // isDisplayErrorMsg is false; other errors post their message only when that
                    // flag is set.
                    errorLiveData.postValue("服务器连接失败，请稍后再试一试")
                }
                else -> {
                    if (isDisplayErrorMsg) {
                        errorLiveData.postValue(it.message)
                    }
                }
            }
        },
        request: suspend () -> BaseData<T>?
    ) {
        if (!NetworkUtil.isNetworkConnected()) {
            errorLiveData.postValue("网络未连接")
            return
        }
        viewModelScope.launch {
            // The flow body assigns data and collect reads it after the single emission.
            var data = BaseData<T>()

            flow {
                // A null response becomes an exception, so this block either emits exactly once or
                // throws; for example, a non-Success state throws with its msg as the message.
                data = request.invoke() ?: throw IllegalArgumentException("no response")
                when (data.state) {
                    State.Success -> {
                        emit(data)
                    }
                    else -> {
                        throw IllegalArgumentException(data.msg)
                    }
                }
            }
                .flowOn(Dispatchers.IO)
                .onStart {
                    if (showLoading) {
                        loadStart(loadingMsg)
                    }
                }.onEmpty {
                }.onCompletion {
                    // onCompletion runs on both normal and failed completion, and catch below also
                    // calls loadFinish, so a failure posts the hide value twice.
                    if (showLoading) {
                        loadFinish()
                    }
                }.catch {
                    AppLogger.logError(it.message, it)
                    if (showLoading) {
                        loadFinish()
                    }
                    when (it) {
                        !is ApiException -> {
                            handleEx(it)
                        }
                        else -> {
                            when (it.code) {
                                5 -> {
                                    // Code 5 clears the stored token before asking the subclass to
                                    // show login.
                                    TokenUtil.clearToken()
                                    toLogin()
                                }
                                12,
                                13,
                                -> {
                                    //跳转到账号绑定界面
                                    val data = ThirdPartyData()
                                    // Codes 12 and 13 pass a fresh ThirdPartyData carrying only
                                    // the code.
                                    data.code = it.code
                                    toBindAccount(data)
                                }
                                14 -> {
                                    val type = object :
                                        TypeToken<BaseData<ThirdPartyData>>() {}.type
                                    val result: BaseData<ThirdPartyData> =
                                        Gson().fromJson(it.originData(), type)
                                    result.data?.code = it.code
                                    toBindAccount(result.data)
                                }
                                else -> {
                                    //其他错误交给handleEx处理
                                    handleEx(it)
                                }
                            }

                        }
                    }
                }.collect {
                    // liveData gets the payload, which may be null, and then handleSuccess gets
                    // the message; by default, a null message becomes the fallback text.
                    liveData?.postValue(data.data)
                    handleSuccess(data.msg)
                }
        }
    }

    abstract fun toLogin()

    /**
     * Receives data for codes 12, 13 and 14; for 14 it may be null.
     */
    abstract fun toBindAccount(data: ThirdPartyData?)

    companion object {
        const val TAG: String = "viewModel"
    }
}
