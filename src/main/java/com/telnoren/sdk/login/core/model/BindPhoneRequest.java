/*
 * A POST to /openapi/bindphone with a mobile number, a bind token and a code. It also carries the
 * account, device and signature fields that BaseRequest fills in when the object is built.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/bindphone")
public class BindPhoneRequest extends BaseRequest {

    private String mobile;
    private String bindToken;
    private String code;
    /**
     * The field stays 0 when never set; nothing here fixes its unit.
     */
    private long expire;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBindToken() {
        return bindToken;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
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
