// Stand-in for Aliyun push's vivo channel (stubs/): not a vivo device, so nothing registers.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void registerAsync(Context context) {
    }
}
