package com.telnoren.talentcloud.network;

/**
 * Envelope of every answer of the app's API: errCode 0 with success true is a success;
 * subclasses add their data.
 */
public class ZbjTinaBaseResponse {

    private int errCode;

    private String errMsg;

    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
