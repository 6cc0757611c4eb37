/*
 * Requests the signed-in user's simple profile with a GET to user/get_simple_userinfo, passing
 * parameters built by the base class and delivering the result to a listener through a Callback
 * wrapper.
 */
package app.userinfo;

import config.SdkConfig;

import listener.ResultListener;

import android.content.Context;
import android.os.Bundle;

import com.tencent.open.utils.HttpUtils;

import auth.AuthContext;
import request.BaseRequest;

/**
 * 已登录用户获取当前用户的用户信息接口
 */
public class UserInfoRequest extends BaseRequest {

    public UserInfoRequest(Context context, AuthContext authContext) {
        super(authContext);
    }

    public void requestUserInfo(ResultListener listener) {
        Bundle params = buildParams();
        Callback callback = new Callback(listener);
        // The token is read from SdkConfig at call time.
        HttpUtils.i(context, SdkConfig.getToken(), "user/get_simple_userinfo", params, "GET",
                callback);
    }
}
