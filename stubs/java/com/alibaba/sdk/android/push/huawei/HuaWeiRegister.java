// Stand-in for Aliyun push's Huawei channel (stubs/): not a Huawei device with HMS, so nothing registers.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
