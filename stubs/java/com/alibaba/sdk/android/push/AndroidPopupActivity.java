// Stand-in for Aliyun push (stubs/): the activity a vendor-channel notification opens; it reads the push from its intent and hands it to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    /** Host: the intent a vendor channel starts the app's popup activity with, for a tapped push. */
    public static Intent popupIntent(Context context, Class<? extends AndroidPopupActivity> activity, String title, String summary,
                                     Map<String, String> extras) {
        return MessageReceiver.pushIntent(context, null, title, summary, extras).setClass(context, activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (title == null) {
            onNotPushData(intent);
            return;
        }
        Map<String, String> extras = MessageReceiver.toMap(intent.getStringExtra("extraMap"));
        if (extras == null) onParseFailed(intent);
        else onSysNoticeOpened(title, String.valueOf(intent.getStringExtra("summary")), extras);
    }

    public void onNotPushData(Intent intent) {
    }

    public void onParseFailed(Intent intent) {
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
