package com.telnoren.sdk.login.core.model;

/**
 * The sign-in service's answer: errCode 0 is a success; subclasses add their data.
 */
public class BaseResponse {

    private int errCode;

    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
