// Stand-in for Aliyun push (stubs/): the app's push receiver (declared in the manifest for the actions below) and the host's entries that deliver a push into it.
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    private static int nextId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extra = intent.getStringExtra("extraMap");
        String action = String.valueOf(intent.getAction());
        if (action.equals(ACTION_OPENED)) onNotificationOpened(context, title, summary, extra);
        else if (action.equals(ACTION_REMOVED)) onNotificationRemoved(context, intent.getStringExtra("messageId"));
        else if (action.equals(ACTION_RECEIVE) && "message".equals(intent.getStringExtra("type"))) onMessage(context, new CPushMessage(title, summary));
        else if (action.equals(ACTION_RECEIVE)) onNotification(context, title, summary, toMap(extra));
    }

    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) return map;
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            return null;
        }
        return map;
    }

    static Intent pushIntent(Context context, String action, String title, String summary, Map<String, String> extras) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra("title", title).putExtra("summary", summary)
                .putExtra("extraMap", new JSONObject(extras == null ? new HashMap<>() : extras).toString());
    }

    /** Host: a notification push arrives; it goes to the status bar (its tap sends NOTIFICATION_OPENED) and to the receiver. Returns its id. */
    public static int deliverNotification(Context context, String title, String summary, Map<String, String> extras) {
        int id = nextId++;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        List<NotificationChannel> channels = manager.getNotificationChannels();
        Notification.Builder builder = channels.isEmpty() ? new Notification.Builder(context)
                : new Notification.Builder(context, channels.get(0).getId());
        int icon = PushServiceFactory.getCloudPushService().smallIcon;
        builder.setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon).setContentTitle(title).setContentText(summary)
                .setAutoCancel(true).setContentIntent(PendingIntent.getBroadcast(context, id,
                        pushIntent(context, ACTION_OPENED, title, summary, extras), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        if (PushServiceFactory.getCloudPushService().largeIcon != null) builder.setLargeIcon(PushServiceFactory.getCloudPushService().largeIcon);
        manager.notify(id, builder.build());
        context.sendBroadcast(pushIntent(context, ACTION_RECEIVE, title, summary, extras).putExtra("type", "notification"));
        return id;
    }

    /** Host: the user taps the push notification with this id; false when it is not showing. */
    public static boolean openNotification(Context context, int id) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (shown.getId() != id) continue;
            manager.cancel(id);
            try {
                shown.getNotification().contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                return false;
            }
            return true;
        }
        return false;
    }

    /** Host: a pass-through message push arrives. */
    public static void deliverMessage(Context context, String title, String content) {
        context.sendBroadcast(pushIntent(context, ACTION_RECEIVE, title, content, null).putExtra("type", "message"));
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    /**
     * onReceive in this stub never calls this, while the SDK calls it when a tapped notification
     * has no open action set.
     */
    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    /**
     * onReceive in this stub never calls this either, while the SDK uses it for notifications that
     * reach the app while it is in the foreground.
     */
    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                     int openType, String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
