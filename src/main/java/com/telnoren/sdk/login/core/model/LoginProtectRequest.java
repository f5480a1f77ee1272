/*
 * Form for the login-protect check: pairs a secure token, like the one PsdLoginResponse.Data
 * carries, with the entered code, and posts them to the route named in @Post.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/loginprotect")
public class LoginProtectRequest extends BaseRequest {

    private String secureToken;
    private String code;

    public String getSecureToken() {
        return secureToken;
    }

    public void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
