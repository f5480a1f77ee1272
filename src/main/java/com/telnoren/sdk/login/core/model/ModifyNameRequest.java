/*
 * Asks to change the brand name of the session's user, with a reason;
 * ModifyNamePresenter.p_doModifyBrandName takes the same name and reason.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/modifyname")
public class ModifyNameRequest extends BaseRequest {

    private String sessionId;
    private String brandName;
    /**
     * Free text sent alongside the name; a null String is left out by a converter that skips
     * nulls.
     */
    private String reason;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
