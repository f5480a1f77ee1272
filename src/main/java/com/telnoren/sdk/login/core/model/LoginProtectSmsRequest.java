/*
 * Asks for the login-protect SMS code, identified only by the secure token; LoginProtectRequest
 * then sends a code together with that same token.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/loginprotectsms")
public class LoginProtectSmsRequest extends BaseRequest {

    private String secureToken;

    public String getSecureToken() {
        return secureToken;
    }

    public void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }
}
