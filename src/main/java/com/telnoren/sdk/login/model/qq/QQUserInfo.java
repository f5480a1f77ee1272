package com.telnoren.sdk.login.model.qq;

/**
 * The answer of a QQ user-info query.
 */
public class QQUserInfo {

    private int ret;

    public void setRet(int ret) {
        this.ret = ret;
    }
}
