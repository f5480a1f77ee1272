/*
 * Registration with a password: account, SMS code and password, plus the expire, union, wayType
 * and intention fields QuickRegisterRequest also sends.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/register")
public class RegisterRequest extends BaseRequest {

    /**
     * Named account rather than mobile, matching RegisterSmsRequest, which asks for the code for
     * an account.
     */
    private String account;
    private String code;
    private String password;
    /**
     * The three numbers expire, wayType and intention are primitives, so they always reach the
     * form, as 0 when unset, while null Strings do not.
     */
    private long expire;
    private String union;
    private int wayType;
    private int intention;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getUnion() {
        return union;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public int getWayType() {
        return wayType;
    }

    public void setWayType(int wayType) {
        this.wayType = wayType;
    }

    public int getIntention() {
        return intention;
    }

    public void setIntention(int intention) {
        this.intention = intention;
    }
}
