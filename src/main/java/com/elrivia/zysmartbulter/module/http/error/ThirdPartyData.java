/*
 * Carries a code, a type, a nickname, an image URL and an openid as a plain Serializable holder
 * whose setters store values unchanged.
 */
package com.elrivia.zysmartbulter.module.http.error;

import java.io.Serializable;

public class ThirdPartyData implements Serializable{

    /**
     * code and type are primitive ints, so they read as 0 rather than null when never set.
     */
    private int code;

    private String nickName;

    private String imageUrl;

    private String openid;

    private int type;


    public int getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The string form uses the label ErrorData and prints only type and code, leaving out the
     * nickname, image URL and openid.
     */
    @Override
    public String toString() {
        return "ErrorData{" +
                "type=" + type +
                ", code=" + code +
                '}';
    }
}
