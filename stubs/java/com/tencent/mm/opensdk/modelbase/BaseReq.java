// Stand-in for WeChat OpenSDK (stubs/): a request the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;
}
