/*
 * Quick-login reply carrying the user info payload and a new-user flag on top of BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.AutoMode;

@AutoMode
public class QuickLoginResponse extends BaseResponse {

    private UserCommonInfoVo data;

    /**
     * Stays false whenever the reply never sets it.
     */
    private boolean isNewUser;

    public UserCommonInfoVo getData() {
        return data;
    }

    public void setData(UserCommonInfoVo data) {
        this.data = data;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }
}
