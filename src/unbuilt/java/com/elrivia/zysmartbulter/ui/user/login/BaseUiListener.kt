/*
 * Receives Tencent login callbacks. A null response or an empty JSONObject is logged as a failed
 * login and dropped, while a non-empty one is logged as a success and passed on. Errors are only
 * logged, and cancelling shows a toast.
 */
package com.elrivia.zysmartbulter.ui.user.login

import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.UiError
import com.elrivia.zysmartbulter.common.i
import com.elrivia.zysmartbulter.common.showToast
import org.json.JSONObject

open class BaseUiListener : DefaultUiListener() {


    override fun onComplete(response: Any?) {
        if (null == response) {
            i("返回为空,登录失败")
            return
        }
        // A non-null response that is not a JSONObject makes this cast throw.
        val jsonResponse = response as JSONObject
        if (jsonResponse.length() == 0) {
            i("返回为空,登录失败")
            return
        }
        i("登录成功")
        doComplete(jsonResponse)
    }

    private fun doComplete(values: JSONObject) {}

    override fun onError(e: UiError) {
        i("onError: $e")
    }

    override fun onCancel() {
        showToast("取消登录")
    }
}
