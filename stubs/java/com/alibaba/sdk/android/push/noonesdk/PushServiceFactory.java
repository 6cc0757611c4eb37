// Stand-in for Aliyun push (stubs/): hands out the push services (one each per process).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.PushControlService;

public class PushServiceFactory {
    private static final CloudPushService CLOUD = new CloudPushService();
    private static final PushControlService CONTROL = new PushControlService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return CLOUD;
    }

    public static PushControlService getPushControlService() {
        return CONTROL;
    }
}
