// Stand-in for Aliyun push (stubs/): result callback of the push service's calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
