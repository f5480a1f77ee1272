/*
 * Answer to a phone bind, whose data holds the user's common info and stays null unless set.
 */
package com.telnoren.sdk.login.core.model;

public class BindPhoneResponse extends BaseResponse {

    private UserCommonInfoVo data;

    public UserCommonInfoVo getData() {
        return data;
    }

    public void setData(UserCommonInfoVo data) {
        this.data = data;
    }
}
