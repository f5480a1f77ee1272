/*
 * Asks for an SMS code in a phone change, for the given account under the session; the verify-old
 * and verify-new requests carry a code back with the same two fields.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/modifyphonesms")
public class ModifyPhoneSmsRequest extends BaseRequest {

    private String sessionId;
    private String account;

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
}
