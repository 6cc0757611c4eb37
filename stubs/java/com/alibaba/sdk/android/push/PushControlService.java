// Stand-in for Aliyun push (stubs/): the push channel's connection; there is no push cloud to connect to.
package com.alibaba.sdk.android.push;

public class PushControlService {
    public boolean isConnected() {
        return false;
    }

    public void reconnect() {
    }
}
