/*
 * Holds a login response as twelve private fields, each with one getter and one setter that read
 * or overwrite it directly, with no checks, conversion or derived state. Nothing here ties fields
 * together, so the values are only as consistent as whatever fills them in. The class declares no
 * constructor, so Java's implicit no-argument one is used. Every field starts null and is filled
 * one setter at a time.
 */
package com.elrivia.zysmartbulter.module.http.error;

public class QQLoginBean {

    private String access_token;
    /**
     * The Integer and Long fields are wrapper types, so a missing value stays null, and unboxing a
     * getter's null result into int or long throws NullPointerException.
     */
    private Integer authority_cost;
    /**
     * expires_in and expires_time are stored independently; neither setter updates the other.
     */
    private Integer expires_in;
    private Long expires_time;
    private Integer login_cost;
    private String msg;
    private String openid;
    private String pay_token;
    private String pf;
    private String pfkey;
    private Integer query_authority_cost;
    private Integer ret;

    public String getAccess_token() {
        return access_token;
    }

    public Integer getAuthority_cost() {
        return authority_cost;
    }

    public Integer getExpires_in() {
        return expires_in;
    }

    public Long getExpires_time() {
        return expires_time;
    }

    public Integer getLogin_cost() {
        return login_cost;
    }

    public String getMsg() {
        return msg;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public Integer getQuery_authority_cost() {
        return query_authority_cost;
    }

    public Integer getRet() {
        return ret;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAuthority_cost(Integer authority_cost) {
        this.authority_cost = authority_cost;
    }

    public void setExpires_in(Integer expires_in) {
        this.expires_in = expires_in;
    }

    public void setExpires_time(Long expires_time) {
        this.expires_time = expires_time;
    }

    public void setLogin_cost(Integer login_cost) {
        this.login_cost = login_cost;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }

    public void setQuery_authority_cost(Integer query_authority_cost) {
        this.query_authority_cost = query_authority_cost;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }
}
