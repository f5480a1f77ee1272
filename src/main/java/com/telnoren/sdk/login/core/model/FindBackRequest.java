package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

/**
 * A POST to /openapi/findback with the account, the received code and the new password. It also
 * carries BaseRequest's device, account and signature fields.
 */
@Post("/openapi/findback")
public class FindBackRequest extends BaseRequest {

    private String account;
    private String code;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
