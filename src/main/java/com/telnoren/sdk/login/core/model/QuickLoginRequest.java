/*
 * SMS login: the mobile number and the code texted to it, the same mobile that
 * QuickLoginSmsRequest asks a code for.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/quicklogin")
public class QuickLoginRequest extends BaseRequest {

    private String mobile;
    private String code;
    /**
     * Primitive, so it is sent as 0 when never set, unlike a null String that is skipped.
     */
    private long expire;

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
}
