/*
 * Records whether the account is bound to Alipay, QQ and WeChat, with one boxed flag each. A null
 * flag means no value was set, so callers should test for null before unboxing.
 */
package com.elrivia.zysmartbulter.net.bean;

public class ThirdPartyBondedStatus {

    private Boolean alipay;
    private Boolean qq;
    private Boolean wechat;

    public Boolean getAlipay() {
        return alipay;
    }

    public Boolean getQq() {
        return qq;
    }

    public Boolean getWechat() {
        return wechat;
    }

    public void setAlipay(Boolean alipay) {
        this.alipay = alipay;
    }

    public void setQq(Boolean qq) {
        this.qq = qq;
    }

    public void setWechat(Boolean wechat) {
        this.wechat = wechat;
    }
}
