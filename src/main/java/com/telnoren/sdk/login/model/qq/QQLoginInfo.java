/*
 * Setter-only bean: names such as setAccess_token make the property names snake_case
 * (access_token, pay_token, expires_in), so a JSON answer with those keys fills it.
 */
package com.telnoren.sdk.login.model.qq;

/**
 * The answer of a QQ login.
 */
public class QQLoginInfo {

    private int ret;
    private String msg;
    private String openid;
    private String access_token;
    private String pay_token;
    /**
     * expires_in and the three cost fields are Strings, not numbers, so any arithmetic needs
     * parsing first; StringUtils.parseInt, for one, gives 0 for bad text.
     */
    private String expires_in;
    private String pf;
    private String pfkey;
    private String login_cost;
    private String query_authority_cost;
    private String authority_cost;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }

    public void setLogin_cost(String login_cost) {
        this.login_cost = login_cost;
    }

    public void setQuery_authority_cost(String query_authority_cost) {
        this.query_authority_cost = query_authority_cost;
    }

    public void setAuthority_cost(String authority_cost) {
        this.authority_cost = authority_cost;
    }
}
