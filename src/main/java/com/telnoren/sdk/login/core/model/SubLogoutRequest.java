/*
 * Logs out a sub user under a session; unlike LogoutRequest, its user id is a long, so it is sent
 * as 0 when unset.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/sublogout")
public class SubLogoutRequest extends BaseRequest {

    private String sessionId;
    private long userId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
