/*
 * Holds the login result: access and refresh tokens with their type and lifetime, the user id,
 * nickname and mobile, and two boolean flags. Every field is boxed, so any value that was never
 * set stays null rather than false or 0. Callers must check getSetPassword, getCompetitionArea and
 * getExpires_in for null before unboxing them.
 */
package com.elrivia.zysmartbulter.net.bean;

public class LoginBean {

    private String access_token;
    private Integer expires_in;
    private String refresh_token;
    private String token_type;
    private String userId;
    private Boolean setPassword;
    private Boolean competitionArea;
    private String nickName;
    private String userMobile;

    public String getAccess_token() {
        return access_token;
    }

    public Boolean getCompetitionArea() {
        return competitionArea;
    }

    public Integer getExpires_in() {
        return expires_in;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public Boolean getSetPassword() {
        return setPassword;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCompetitionArea(Boolean competitionArea) {
        this.competitionArea = competitionArea;
    }

    public void setExpires_in(Integer expires_in) {
        this.expires_in = expires_in;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setSetPassword(Boolean setPassword) {
        this.setPassword = setPassword;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
