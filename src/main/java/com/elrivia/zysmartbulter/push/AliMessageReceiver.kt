package com.elrivia.zysmartbulter.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.ui.device.running.RunningDevicesActivity
import com.elrivia.zysmartbulter.ui.message.MessageActivity
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity
import com.elrivia.zysmartbulter.util.AppLogger

/**
 * 阿里云推送——消息接受器
 */
class AliMessageReceiver : MessageReceiver() {
    /**
     * @see com.alibaba.sdk.android.push.MessageReceiver.onMessage *
     * 推送消息的回调方法
     *
     * @param context  上下文
     * @param cPushMessage 推送的消息
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        // Pass-through messages are only logged here and open no page.
        AppLogger.logAll("onMessage")
    }

    /**
     * @see com.alibaba.sdk.android.push.MessageReceiver.onNotification * 接收到推送通知消息的回调方法
     *
     * @param context  上下文
     * @param title    标题
     * @param summary  摘要（简要描述）
     * @param extraMap 附加属性
     */
    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: Map<String, String>?) {
        // Notification arrival is only logged. Navigation happens when it is opened.
        AppLogger.logAll("onNotification")
    }

    /**
     * @see com.alibaba.sdk.android.push.MessageReceiver.onNotificationClickedWithNoAction * 点击无跳转行为的推送通知消息的回调方法
     *
     * @param context
     * @param title
     * @param summary
     * @param s3
     */
    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, s3: String?) {
        AppLogger.logAll("onNotificationClickedWithNoAction")
    }


    /**
     * @see com.alibaba.sdk.android.push.MessageReceiver.onNotificationOpened * 处理点击通知的响应,
     * 未登录时打开登录页，否则按标题打开运行设备页面或消息列表页面
     *
     * @param context 上下文
     * @param title   标题
     * @param summary 摘要（简要描述）
     * @param extraMap 附加属性
     */
    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraMap: String?) {
        AppLogger.logAll("onNotificationOpened")

        // With a null context nothing is opened. Otherwise the login token decides the target
        // page.
        context?.let {
            // A null or empty token counts as logged out, so any tapped notification leads to
            // login first.
            if (TokenUtil.getToken().isNullOrEmpty()) {
                //未登录
                val intent = Intent(it, LoginActivity::class.java)
                // An Intent is never an Activity, so this test always passes and NEW_TASK is
                // always added.
                if ((intent as Any) !is Activity) {
                    // Starting an activity from a non-Activity context such as this receiver's
                    // needs NEW_TASK, or Android throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            } else {
                //已登录
                val contentEquals = context.getString(R.string.text_working_device_list)
                // A null or empty title, or one without the running-devices text, falls through to
                // the message list.
                if (title!=null && title.length > 0 && title.contains(contentEquals)) {
                    //跳转到 运行设备页面 RunningDevicesActivity
                    val intent = Intent(it, RunningDevicesActivity::class.java)
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.startActivity(intent)
                } else {
                    //开启消息列表页面
                    val intent = Intent(it, MessageActivity::class.java)
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.startActivity(intent)
                }
            }
        }

    }

    /**
     * @see com.alibaba.sdk.android.push.MessageReceiver.onNotificationReceivedInApp * 应用在前台收到通知时，通知回调。
     *
     * @param context       上下文
     * @param title         标题
     * @param summary       摘要（简要描述）
     * @param extraMap      附加属性
     * @param openType      通知打开类型
     * @param openActivity  打开的Activity
     * @param openUrl       打开的URL
     */
    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
        AppLogger.logAll("onNotificationReceivedInApp")
    }

    /**
     * @see com.alibaba.sdk.android.push.MessageReceiver.onNotificationRemoved * 处理App清理消息的通知
     *
     * @param context 上下文
     * @param title   标题
     */
    override fun onNotificationRemoved(context: Context?, title: String?) {
        AppLogger.logAll("onNotificationRemoved")
    }
}
