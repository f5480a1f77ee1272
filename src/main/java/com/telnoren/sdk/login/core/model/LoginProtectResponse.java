/*
 * Login-protect answer; its data gives the session and user ids as a UserCommonInfoVo.
 */
package com.telnoren.sdk.login.core.model;

public class LoginProtectResponse extends BaseResponse {

    private UserCommonInfoVo data;

    public UserCommonInfoVo getData() {
        return data;
    }

    public void setData(UserCommonInfoVo data) {
        this.data = data;
    }
}
