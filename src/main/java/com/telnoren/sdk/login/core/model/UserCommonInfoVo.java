package com.telnoren.sdk.login.core.model;

/**
 * The session and user a login, registration or binding gives.
 */
public class UserCommonInfoVo {

    private String sessionId;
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
