/*
 * Registers by SMS: mobile and code, plus expire, union, intention and wayType, the same extra
 * fields RegisterRequest sends next to its password.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/quickregister")
public class QuickRegisterRequest extends BaseRequest {

    private String mobile;
    private String code;
    private long expire;
    /**
     * Passed through as a String and left out when null.
     */
    private String union;
    /**
     * Both ints default to 0 and, unlike null Strings, cannot be left out of the form.
     */
    private int intention;
    private int wayType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public int getIntention() {
        return intention;
    }

    public void setIntention(int intention) {
        this.intention = intention;
    }

    public int getWayType() {
        return wayType;
    }

    public void setWayType(int wayType) {
        this.wayType = wayType;
    }
}
