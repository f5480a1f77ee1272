/*
 * Request body for third-party login, posted to the path in the @Post annotation. It is a plain
 * bean of token, way type, intention, client type, expiry, uncode, union, action and openId.
 * Callers fill it through setters, and every field except expire keeps the Java default of null or
 * 0 unless set.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/appopenlogin")
public class ThreeLoginRequest extends BaseRequest {

    private String token;
    private int wayType;
    private int intention;
    private int clientType;
    /**
     * Starts at 86400 and goes out with that value unless setExpire overrides it.
     */
    private long expire = 86400;
    private String uncode;
    private String union;
    private int action;
    private String openId;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getUncode() {
        return uncode;
    }

    public void setUncode(String uncode) {
        this.uncode = uncode;
    }

    public String getUnion() {
        return union;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
