/*
 * Changes the password of the session's user: the old and new passwords travel with an SMS code,
 * all set through the setters before sending.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/modifypassword")
public class ModifyPsdRequest extends BaseRequest {

    /**
     * Every field is a String, so any left null is dropped by a null-skipping form converter such
     * as BaseTinaConvert.
     */
    private String sessionId;
    private String oldPwd;
    private String newPwd;
    private String code;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
