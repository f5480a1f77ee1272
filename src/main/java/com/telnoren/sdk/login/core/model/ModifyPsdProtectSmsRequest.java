/*
 * Asks for the SMS code that protects a password change; only the session id identifies the user.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/modifypasswordsms")
public class ModifyPsdProtectSmsRequest extends BaseRequest {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
