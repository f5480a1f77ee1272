package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

/**
 * A POST to /openapi/checkregistered asking about one account, plus BaseRequest's signed fields.
 */
@Post("/openapi/checkregistered")
public class CheckRegisteredRequest extends BaseRequest {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
