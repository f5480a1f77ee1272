/*
 * Counterpart of ModifyPhoneVerifyNewRequest, with the same session id, account and code fields,
 * but it checks the code for the current number on its own route.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/modifyphoneverifyold")
public class ModifyPhoneVerifyOldRequest extends BaseRequest {

    private String sessionId;
    private String account;
    private String code;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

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
}
