// Stand-in for Aliyun push's OPPO channel (stubs/): not an OPPO device, so nothing registers.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void registerAsync(Context context, String appKey, String appSecret) {
    }
}
