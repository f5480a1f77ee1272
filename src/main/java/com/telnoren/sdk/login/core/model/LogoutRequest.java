/*
 * Ends a session: carries the session id and the user id, both as Strings, the same types
 * UserCommonInfoVo uses.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/logout")
public class LogoutRequest extends BaseRequest {

    private String sessionId;
    /**
     * A String here, while SubLogoutRequest takes its user id as a long.
     */
    private String userId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
