/*
 * Handles a tapped push notification through the Alibaba push SDK's popup activity and sends the
 * user on to a screen. The SDK calls onSysNoticeOpened with the parsed title, or onNotPushData and
 * onParseFailed when there is nothing usable, and each of these paths closes this activity.
 * Routing checks the stored token first: without one the login screen opens, otherwise the title
 * picks between the running-devices list and the message list.
 */
package com.elrivia.zysmartbulter.push

import android.app.Activity
import android.content.Intent
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.ui.device.running.RunningDevicesActivity
import com.elrivia.zysmartbulter.ui.message.MessageActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.util.AppLogger

class AliPushActivity : AndroidPopupActivity() {
    /**
     * 没有推送数据时调用
     * @param intent
     */
    override fun onNotPushData(intent: Intent) {
        super.onNotPushData(intent)
        AppLogger.logAll("onNotPushData intent=>$intent")
        finish()
    }

    /**
     * 推送数据解析失败时调用
     * @param intent
     */
    override fun onParseFailed(intent: Intent) {
        super.onParseFailed(intent)
        AppLogger.logAll("onParseFailed intent=>$intent")
        finish()
    }


    /**
     * 消息打开时的处理
     * @param title     消息标题
     * @param summary   消息摘要
     * @param extMap    消息透传的键值对
     */
    override fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String, String>) {
        AppLogger.logAll("onSysNoticeOpened title=>$title summary=>$summary extMap=>$extMap")

        // finish() only schedules the close, so the startActivity calls below still run from this
        // context.
        finish()//关闭此页面

        // An empty token counts as logged out, the same as null.
        if (TokenUtil.getToken().isNullOrEmpty()) {
            //未登录
            val intent = Intent(this, LoginActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.startActivity(intent)
        } else {
            //已登录
            val contentEquals = getString(R.string.text_working_device_list)
            // The match is by substring, so a title that contains the resource text with anything
            // around it opens running devices; an empty title goes to the message list.
            if (title.length > 0 && title.contains(contentEquals)) {
                //跳转到 运行设备页面 RunningDevicesActivity
                val intent = Intent(this, RunningDevicesActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                this.startActivity(intent)
            } else {
                //开启消息列表页面
                val intent = Intent(this, MessageActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                this.startActivity(intent)
            }
        }
    }
}
